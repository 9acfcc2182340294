package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.exception.WmiNoUpdateAccessException;

/**
 * A change to the models that can be undone and redone.
 */
public interface WmiUndoableEdit {

    void undo() throws WmiNoUpdateAccessException;

    void redo() throws WmiNoUpdateAccessException;
}
