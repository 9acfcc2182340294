package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.exception.WmiErrorLog;
import com.tallezo.mathdoc.exception.WmiNoUpdateAccessException;
import com.tallezo.mathdoc.model.WmiUndoableEdit;

/**
 * Undoes a change to a plot model: made before the change, it keeps a copy of the model, and
 * undo and redo exchange the model's children and attributes with the copy's.
 */
public class PlotModelUndoableEdit implements WmiUndoableEdit {

    private AbstractPlotModel model;
    private AbstractPlotModel copy;

    public PlotModelUndoableEdit(AbstractPlotModel model) {
        this.model = model;
        try {
            this.copy = (AbstractPlotModel) model.clone();
        } catch (CloneNotSupportedException e) {
            WmiErrorLog.log(e);
        }
    }

    public AbstractPlotModel getModel() {
        return model;
    }

    public void undo() throws WmiNoUpdateAccessException {
        model.swapContents(copy);
    }

    public void redo() throws WmiNoUpdateAccessException {
        model.swapContents(copy);
    }
}
