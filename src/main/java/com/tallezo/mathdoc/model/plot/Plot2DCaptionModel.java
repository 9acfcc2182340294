package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The caption of a 2D plot, or of one animation frame; holds its text.
 */
public class Plot2DCaptionModel extends AbstractPlotFrameTitleModel {

    public Plot2DCaptionModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_CAPTION;
    }
}
