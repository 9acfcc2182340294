package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * One frame of an animated 2D plot: holds plot components.
 */
public class Plot2DAnimationFrameModel extends AbstractPlotModel {

    public Plot2DAnimationFrameModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_ANIMATION_FRAME;
    }
}
