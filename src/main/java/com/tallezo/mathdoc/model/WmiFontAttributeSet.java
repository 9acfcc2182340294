/*
 * Typed access to the font family, style and size and the foreground colour. Each setter stores
 * through addAttribute, which marks the key as local rather than inherited. Each getter falls back
 * on the key's default when the set holds nothing.
 */
package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;

/**
 * An attribute set with a font: family and style names, and a size.
 */
public class WmiFontAttributeSet extends WmiAttributeSet {

    public String getFontfamily() {
        return GfxAttributeKeys.FONTFAMILY_KEY.getStringValue(this);
    }

    public void setFontfamily(String family) {
        addAttribute(GfxAttributeKeys.FONTFAMILY_KEY, family);
    }

    public String getFontstyle() {
        return GfxAttributeKeys.FONTSTYLE_KEY.getStringValue(this);
    }

    public void setFontstyle(String style) {
        addAttribute(GfxAttributeKeys.FONTSTYLE_KEY, style);
    }

    public int getFontsize() {
        // Parses the stored value's string form, so Integer 12 and "12" both give 12; with nothing
        // stored the result is the default 10.
        return GfxAttributeKeys.FONTSIZE_KEY.getIntValue(this);
    }

    public void setFontsize(int size) {
        addAttribute(GfxAttributeKeys.FONTSIZE_KEY, new Integer(size));
    }

    public void setForeground(int rgb) {
        addAttribute(GfxAttributeKeys.FOREGROUND_KEY, new Integer(rgb));
    }
}
