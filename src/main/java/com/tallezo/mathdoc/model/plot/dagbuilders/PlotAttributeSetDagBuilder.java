package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.model.WmiAttributeKey;
import com.tallezo.mathdoc.model.WmiFontAttributeSet;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;
import com.tallezo.mathdoc.model.plot.PlotAttributeSet;

/**
 * Builds the option Dags of plot attributes.
 */
public class PlotAttributeSetDagBuilder
{
    private static final PlotAttributeSetDagBuilder INSTANCE = new PlotAttributeSetDagBuilder();

    public static PlotAttributeSetDagBuilder getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the option for the key: each font key gives the font option; null for other keys
     */
    public Dag toDag(PlotAttributeSet attributes, WmiAttributeKey key, int origin, int mode)
    {
        Dag result = null;
        if ( key == GfxAttributeKeys.FONTFAMILY_KEY || key == GfxAttributeKeys.FONTSTYLE_KEY
                || key == GfxAttributeKeys.FONTSIZE_KEY ) {
            result = new FontOptionDagBuilder().toDag(attributes, origin, mode);
        }
        return result;
    }

    /**
     * Builds FONT(family, style, size).
     */
    public static class FontOptionDagBuilder
    {
        public Dag toDag(WmiFontAttributeSet attributes, int origin, int mode)
        {
            return DagUtil.createFunctionDag("FONT", new Dag[] { //$NON-NLS-1$
                DagUtil.createNameDag(attributes.getFontfamily()),
                DagUtil.createNameDag(attributes.getFontstyle()),
                DagUtil.createIntDag(attributes.getFontsize())
            });
        }

        /**
         * @return the font option when the family, style or size is set on the set itself, else null
         */
        public Dag createDag(WmiFontAttributeSet attributes, int origin, int mode)
        {
            if ( !attributes.isInherited(GfxAttributeKeys.FONTFAMILY_KEY) ||
                   !attributes.isInherited(GfxAttributeKeys.FONTSTYLE_KEY) ||
                   !attributes.isInherited(GfxAttributeKeys.FONTSIZE_KEY) ) {
                return toDag(attributes, origin, mode);
            }
            return null;
        }
    }
}
