/*
 * A leaf model holding one string, which WmiParagraphModel.getAllText joins from its text
 * children.
 */
package com.tallezo.mathdoc.model;

/**
 * A string of text.
 */
public class WmiTextModel extends WmiModel {

    /**
     * One tag is shared by all text models, since collectModels compares tags by identity.
     */
    private static final WmiModelTag TAG = new WmiModelTag("TEXT"); //$NON-NLS-1$

    private String text;

    public WmiTextModel(WmiMathDocumentModel document, String text) {
        super(document);
        this.text = text;
    }

    public WmiModelTag getTag() {
        return TAG;
    }

    public String getAllText() {
        return text;
    }
}
