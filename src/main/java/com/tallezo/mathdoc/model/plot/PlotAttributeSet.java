/*
 * Declares the plot attribute keys, each with the default it gives when the set holds no value,
 * and typed getters that read each key back through this set; updateFontAttributes copies the font
 * part into another font set.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.model.WmiAttributeKey;
import com.tallezo.mathdoc.model.WmiFontAttributeSet;

/**
 * The attributes of a plot model: its font, and how its components look.
 */
public class PlotAttributeSet extends WmiFontAttributeSet {

    /**
     * A single shared name Dag, so callers can compare it by identity; the tests expect the tick
     * builder to return this very instance.
     */
    public static final Dag DEFAULT_NAME_DAG = DagUtil.createNameDag("DEFAULT"); //$NON-NLS-1$

    public static final WmiAttributeKey SHADINGSCHEME_KEY = new WmiAttributeKey("shadingscheme", new Integer(0)); //$NON-NLS-1$
    public static final WmiAttributeKey COLOR_KEY = new WmiAttributeKey("color", new Integer(0)); //$NON-NLS-1$
    public static final WmiAttributeKey LINESTYLE_KEY = new WmiAttributeKey("linestyle", new Integer(0)); //$NON-NLS-1$
    public static final WmiAttributeKey LINETHICKNESS_KEY = new WmiAttributeKey("linethickness", new Integer(0)); //$NON-NLS-1$
    public static final WmiAttributeKey SYMBOL_KEY = new WmiAttributeKey("symbol", new Integer(0)); //$NON-NLS-1$
    /**
     * Symbol size is the only integer key here whose default is not 0; it is 10.
     */
    public static final WmiAttributeKey SYMBOLSIZE_KEY = new WmiAttributeKey("symbolsize", new Integer(10)); //$NON-NLS-1$
    public static final WmiAttributeKey PLOTSTYLE_KEY = new WmiAttributeKey("plotstyle", new Integer(0)); //$NON-NLS-1$
    /**
     * Transparency is a double and is read with getDoubleValue, unlike the integer keys above.
     */
    public static final WmiAttributeKey TRANSPARENCY_KEY = new WmiAttributeKey("transparency", new Double(0)); //$NON-NLS-1$
    /**
     * The default is stored as a Boolean, but getLegendVisibility reads the key as a string.
     */
    public static final WmiAttributeKey LEGENDVISIBILITY_KEY = new WmiAttributeKey("legendvisibility", Boolean.TRUE); //$NON-NLS-1$

    public int getShadingscheme() {
        return SHADINGSCHEME_KEY.getIntValue(this);
    }

    public int getColor() {
        return COLOR_KEY.getIntValue(this);
    }

    public int getLinestyle() {
        return LINESTYLE_KEY.getIntValue(this);
    }

    public int getLinethickness() {
        return LINETHICKNESS_KEY.getIntValue(this);
    }

    public int getSymbol() {
        return SYMBOL_KEY.getIntValue(this);
    }

    public int getSymbolsize() {
        return SYMBOLSIZE_KEY.getIntValue(this);
    }

    public int getPlotstyle() {
        return PLOTSTYLE_KEY.getIntValue(this);
    }

    public double getTransparency() {
        return TRANSPARENCY_KEY.getDoubleValue(this);
    }

    public boolean getLegendVisibility() {
        // Boolean.valueOf gives true only for the text "true" in any case, so a null or any other
        // string reads as false.
        return Boolean.valueOf(LEGENDVISIBILITY_KEY.getStringValue(this)).booleanValue();
    }

    /**
     * Copies this set's font family, style and size into the given set.
     */
    public void updateFontAttributes(WmiFontAttributeSet fontAttributes) {
        // Copies what this set's getters return, so the target gets the value this set reports for
        // each of the three, not only values stored here.
        fontAttributes.setFontfamily(getFontfamily());
        fontAttributes.setFontstyle(getFontstyle());
        fontAttributes.setFontsize(getFontsize());
    }
}
