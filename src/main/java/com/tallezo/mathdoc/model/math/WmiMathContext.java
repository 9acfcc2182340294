package com.tallezo.mathdoc.model.math;

import com.tallezo.mathdoc.model.WmiFontAttributeSet;

/**
 * The context that math and text are typeset in: their font.
 */
public class WmiMathContext {

    private WmiFontAttributeSet fontAttributes;

    public WmiMathContext(WmiFontAttributeSet fontAttributes) {
        this.fontAttributes = fontAttributes;
    }

    public WmiFontAttributeSet getFontAttributes() {
        return fontAttributes;
    }
}
