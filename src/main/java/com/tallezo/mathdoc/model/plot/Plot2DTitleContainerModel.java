/*
 * A model with the title-container tag and AbstractPlotModel's PlotAttributeSet; it adds no
 * behaviour, so its children are whatever callers append.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * Holds the titles of an animation's frames.
 */
public class Plot2DTitleContainerModel extends AbstractPlotModel {

    public Plot2DTitleContainerModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_TITLE_CONTAINER;
    }
}
