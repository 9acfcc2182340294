package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;

/**
 * A paragraph: a run of text models.
 */
public class WmiParagraphModel extends WmiModel {

    private static final WmiModelTag TAG = new WmiModelTag("PARAGRAPH"); //$NON-NLS-1$

    public WmiParagraphModel(WmiMathDocumentModel document) {
        super(document);
    }

    public WmiModelTag getTag() {
        return TAG;
    }

    /**
     * @return the text of the paragraph's text children
     */
    public String getAllText() throws WmiNoReadAccessException {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i) instanceof WmiTextModel) {
                text.append(((WmiTextModel) getChild(i)).getAllText());
            }
        }
        return text.toString();
    }
}
