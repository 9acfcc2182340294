package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeSet;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiUndoableEdit;

import java.util.ArrayList;

/**
 * The base of the plot models. Each holds a PlotAttributeSet unless it says otherwise.
 */
public abstract class AbstractPlotModel extends WmiModel implements PlotModel {

    /**
     * A coordinate of a plot, with its index.
     */
    public static class PlotCoordinate {
        public static final PlotCoordinate X_COORDINATE = new PlotCoordinate(0);
        public static final PlotCoordinate Y_COORDINATE = new PlotCoordinate(1);

        private int index;

        private PlotCoordinate(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public AbstractPlotModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    protected WmiAttributeSet createAttributeSet() {
        return new PlotAttributeSet();
    }

    /**
     * @return the nearest Plot2DModel above this model, or null
     */
    public Plot2DModel findPlotModel() {
        WmiModel model = getParent();
        while (model != null && !(model instanceof Plot2DModel)) {
            model = model.getParent();
        }
        return (Plot2DModel) model;
    }

    /**
     * Call before a change: the edit keeps a copy of this model as it is now.
     */
    public WmiUndoableEdit createUndoableEdit() {
        return new PlotModelUndoableEdit(this);
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Exchanges this model's children and attributes with those of the other model.
     */
    void swapContents(AbstractPlotModel other) {
        ArrayList otherChildren = other.children;
        other.children = this.children;
        this.children = otherChildren;
        WmiAttributeSet otherAttributes = other.attributes;
        other.attributes = this.attributes;
        this.attributes = otherAttributes;
    }
}
