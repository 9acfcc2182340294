/*
 * A model that wraps the Dag given at construction; toDag returns that same object, so any change
 * to the Dag shows in the model.
 */
package com.tallezo.mathdoc.model.math;

import com.tallezo.client.dag.Dag;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * A piece of math, held as a Dag.
 */
public class WmiMathModel extends WmiModel {

    private static final WmiModelTag TAG = new WmiModelTag("MATH"); //$NON-NLS-1$

    private Dag dag;

    public WmiMathModel(WmiMathDocumentModel document, Dag dag) {
        super(document);
        this.dag = dag;
    }

    public WmiModelTag getTag() {
        return TAG;
    }

    public Dag toDag() {
        return dag;
    }
}
