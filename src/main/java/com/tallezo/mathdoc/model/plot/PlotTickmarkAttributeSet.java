package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeKey;

/**
 * The attributes of a tickmark: its position on the axis and its label.
 */
public class PlotTickmarkAttributeSet extends PlotAttributeSet {

    public static final WmiAttributeKey LABEL_KEY = new WmiAttributeKey("label", null); //$NON-NLS-1$
    public static final WmiAttributeKey VALUE_KEY = new WmiAttributeKey("value", new Double(0)); //$NON-NLS-1$

    public Object getLabel() {
        return LABEL_KEY.getValue(this);
    }

    public double getValue() {
        return VALUE_KEY.getDoubleValue(this);
    }
}
