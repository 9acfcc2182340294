/*
 * A plot component with the polygons tag; its legend content and default-legend flag come from
 * AbstractPlot2DComponentModel, with a PlotAttributeSet.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The polygons of a 2D plot.
 */
public class Plot2DPolygonsModel extends AbstractPlot2DComponentModel {

    public Plot2DPolygonsModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_POLYGONS;
    }
}
