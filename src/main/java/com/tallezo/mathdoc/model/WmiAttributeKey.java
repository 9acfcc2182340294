package com.tallezo.mathdoc.model;

/**
 * The key of an attribute: a name, and the value an attribute set gives when it holds none.
 */
public class WmiAttributeKey {

    private String name;
    private Object defaultValue;

    public WmiAttributeKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object getValue(WmiAttributeSet set) {
        Object value = set == null ? null : set.getAttribute(this);
        return value == null ? defaultValue : value;
    }

    public String getStringValue(WmiAttributeSet set) {
        return String.valueOf(getValue(set));
    }

    /**
     * The value as an int, whether it is stored as a number or as a string.
     */
    public int getIntValue(WmiAttributeSet set) {
        return Integer.parseInt(getStringValue(set));
    }

    public double getDoubleValue(WmiAttributeSet set) {
        return Double.parseDouble(getStringValue(set));
    }

    public String toString() {
        return name;
    }
}
