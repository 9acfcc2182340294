package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeKey;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;

/**
 * The attributes of an axis: its dimension, its tickmarks, and its label's direction and font.
 */
public class PlotAxisAttributeSet extends PlotAttributeSet {

    public static final WmiAttributeKey AXISDIMENSION_KEY = new WmiAttributeKey("axisdimension", new Integer(0)); //$NON-NLS-1$
    /** The number of tickmarks: -1 is the default, below -1 the spacing is used. */
    public static final WmiAttributeKey TICKNUMBER_KEY = new WmiAttributeKey("ticknumber", new Integer(-1)); //$NON-NLS-1$
    public static final WmiAttributeKey TICKSPACING_KEY = new WmiAttributeKey("tickspacing", ""); //$NON-NLS-1$ //$NON-NLS-2$
    public static final WmiAttributeKey TICKFIXED_KEY = new WmiAttributeKey("tickfixed", ""); //$NON-NLS-1$ //$NON-NLS-2$
    public static final WmiAttributeKey TICKSYMBOLVALUE_KEY = new WmiAttributeKey("ticksymbolvalue", ""); //$NON-NLS-1$ //$NON-NLS-2$
    public static final WmiAttributeKey TICKSPACINGSYMBOL_KEY = new WmiAttributeKey("tickspacingsymbol", null); //$NON-NLS-1$
    public static final WmiAttributeKey LABELDIRECTION_KEY = new WmiAttributeKey("labeldirection", "_HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final WmiAttributeKey LABELFONTFAMILY_KEY = new WmiAttributeKey("labelfontfamily", GfxAttributeKeys.FONTFAMILY_KEY.getValue(null)); //$NON-NLS-1$
    public static final WmiAttributeKey LABELFONTSTYLE_KEY = new WmiAttributeKey("labelfontstyle", GfxAttributeKeys.FONTSTYLE_KEY.getValue(null)); //$NON-NLS-1$
    public static final WmiAttributeKey LABELFONTSIZE_KEY = new WmiAttributeKey("labelfontsize", GfxAttributeKeys.FONTSIZE_KEY.getValue(null)); //$NON-NLS-1$

    public int getAxisDimension() {
        return AXISDIMENSION_KEY.getIntValue(this);
    }

    public int getTickNumber() {
        return TICKNUMBER_KEY.getIntValue(this);
    }

    public String getTickspacing() {
        return TICKSPACING_KEY.getStringValue(this);
    }

    public String getTickfixed() {
        return TICKFIXED_KEY.getStringValue(this);
    }

    public String getTicksymbolvalue() {
        return TICKSYMBOLVALUE_KEY.getStringValue(this);
    }

    /**
     * @return the symbol that the tick spacing counts in, a Dag when one is set
     */
    public Object getTickspacingsymbol() {
        return TICKSPACINGSYMBOL_KEY.getValue(this);
    }

    public String getLabelFontfamily() {
        return LABELFONTFAMILY_KEY.getStringValue(this);
    }

    public String getLabelFontstyle() {
        return LABELFONTSTYLE_KEY.getStringValue(this);
    }

    public int getLabelFontsize() {
        return LABELFONTSIZE_KEY.getIntValue(this);
    }
}
