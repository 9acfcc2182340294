package com.tallezo.mathdoc.model;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A map of attribute values by key, which also marks the keys that were set on this set itself.
 * A key that was not set here is inherited.
 */
public class WmiAttributeSet implements Cloneable {

    private HashMap values = new HashMap();
    private HashSet localKeys = new HashSet();

    public Object getAttribute(WmiAttributeKey key) {
        return values.get(key);
    }

    public void addAttribute(WmiAttributeKey key, Object value) {
        values.put(key, value);
        localKeys.add(key);
    }

    /**
     * Copies the values of another set into this one.
     */
    public void addAttributes(WmiAttributeSet set) {
        values.putAll(set.values);
    }

    public boolean isInherited(WmiAttributeKey key) {
        return !localKeys.contains(key);
    }

    public void setInherited(WmiAttributeKey key, boolean inherited) {
        if (inherited) {
            localKeys.remove(key);
        } else {
            localKeys.add(key);
        }
    }

    protected Object clone() throws CloneNotSupportedException {
        WmiAttributeSet clone = (WmiAttributeSet) super.clone();
        clone.values = (HashMap) values.clone();
        clone.localKeys = (HashSet) localKeys.clone();
        return clone;
    }
}
