package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The canvas of a 2D plot: holds its frames and its view.
 */
public class Plot2DCanvasModel extends AbstractPlotModel {

    public Plot2DCanvasModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_CANVAS;
    }
}
