package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The document that the models belong to: its lock, and the listeners told of model changes.
 */
public class WmiMathDocumentModel {

    /**
     * Told when a model of the document changes.
     */
    public interface ModelListener {
        void modelChanged(WmiModel model, int type);
    }

    final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private ArrayList listeners = new ArrayList();

    public void addModelListener(ModelListener listener) {
        listeners.add(listener);
    }

    public void notifyModelListeners(WmiModel model, int type) throws WmiNoReadAccessException {
        for (int i = 0; i < listeners.size(); i++) {
            ((ModelListener) listeners.get(i)).modelChanged(model, type);
        }
    }
}
