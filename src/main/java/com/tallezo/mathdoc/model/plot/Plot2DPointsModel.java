/*
 * A plot component with the points tag; its legend content and default-legend flag come from
 * AbstractPlot2DComponentModel, with a PlotAttributeSet.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * A point plot of a 2D plot.
 */
public class Plot2DPointsModel extends AbstractPlot2DComponentModel {

    public Plot2DPointsModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_POINTS;
    }
}
