package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.exception.WmiNoWriteAccessException;

import java.util.ArrayList;

/**
 * The base of every model of a document: its document, its parent, its children and its
 * attribute set.
 */
public abstract class WmiModel implements Cloneable {

    private WmiMathDocumentModel document;
    private WmiModel parent;
    protected ArrayList children = new ArrayList();
    protected WmiAttributeSet attributes;

    public WmiModel(WmiMathDocumentModel document) {
        this.document = document;
        this.attributes = createAttributeSet();
    }

    /**
     * @return a new attribute set of the kind this model holds
     */
    protected WmiAttributeSet createAttributeSet() {
        return new WmiAttributeSet();
    }

    public WmiMathDocumentModel getDocument() {
        return document;
    }

    public WmiModel getParent() {
        return parent;
    }

    public abstract WmiModelTag getTag();

    public int getChildCount() throws WmiNoReadAccessException {
        return children.size();
    }

    public WmiModel getChild(int index) throws WmiNoReadAccessException {
        return (WmiModel) children.get(index);
    }

    public void appendChild(WmiModel child) throws WmiNoWriteAccessException {
        child.parent = this;
        children.add(child);
    }

    public void replaceChildren(WmiModel[] newChildren) throws WmiNoWriteAccessException {
        children.clear();
        for (int i = 0; i < newChildren.length; i++) {
            appendChild(newChildren[i]);
        }
    }

    /**
     * @return this model's own attribute set
     */
    public WmiAttributeSet getAttributes() {
        return attributes;
    }

    /**
     * @return this model's own attribute set, the same one that getAttributes gives
     */
    public WmiAttributeSet getAttributesForRead() throws WmiNoReadAccessException {
        return attributes;
    }

    public void addAttributes(WmiAttributeSet set) throws WmiNoWriteAccessException {
        attributes.addAttributes(set);
    }

    /**
     * Sets the attribute on this model and on every model below it.
     */
    public void addAttributeAndPropagate(WmiAttributeKey key, Object value) throws WmiNoWriteAccessException {
        attributes.addAttribute(key, value);
        for (int i = 0; i < children.size(); i++) {
            ((WmiModel) children.get(i)).addAttributeAndPropagate(key, value);
        }
    }

    /**
     * The copy has its own list of the same children, and its own attribute set.
     */
    protected Object clone() throws CloneNotSupportedException {
        WmiModel clone = (WmiModel) super.clone();
        clone.children = (ArrayList) children.clone();
        clone.attributes = (WmiAttributeSet) attributes.clone();
        return clone;
    }
}
