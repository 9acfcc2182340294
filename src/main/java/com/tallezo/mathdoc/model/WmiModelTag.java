package com.tallezo.mathdoc.model;

/**
 * The tag that names a kind of model.
 */
public class WmiModelTag {

    private String name;

    public WmiModelTag(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
