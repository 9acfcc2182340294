package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The frame of a 2D plot that every animation frame shows: holds plot components.
 */
public class Plot2DStaticFrameModel extends AbstractPlotModel {

    public Plot2DStaticFrameModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_STATIC_FRAME;
    }
}
