/*
 * A model with the caption-container tag and AbstractPlotModel's PlotAttributeSet; it adds no
 * behaviour, so its children are whatever callers append.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * Holds the captions of an animation's frames.
 */
public class Plot2DCaptionContainerModel extends AbstractPlotModel {

    public Plot2DCaptionContainerModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_CAPTION_CONTAINER;
    }
}
