package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.WmiAttributeSet;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * A 2D plot: holds its canvas, its titles, captions and legend, with a PlotTopLevelAttributeSet.
 */
public class Plot2DModel extends AbstractPlotModel {

    public Plot2DModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D;
    }

    protected WmiAttributeSet createAttributeSet() {
        return new PlotTopLevelAttributeSet();
    }

    /**
     * @return the first canvas among the children, or null
     */
    public Plot2DCanvasModel getCanvasModel() throws WmiNoReadAccessException {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i) instanceof Plot2DCanvasModel) {
                return (Plot2DCanvasModel) getChild(i);
            }
        }
        return null;
    }
}
