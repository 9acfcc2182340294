/*
 * A tickmark node in the plot tree, tagged PLOT_TICKMARK, whose attributes hold its value and
 * label.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeSet;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * A tickmark of an axis, with a PlotTickmarkAttributeSet.
 */
public class PlotTickmarkModel extends AbstractPlotModel {

    public PlotTickmarkModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_TICKMARK;
    }

    /**
     * Overridden so that tickmarks get the attribute set with the value and label getters.
     */
    protected WmiAttributeSet createAttributeSet() {
        return new PlotTickmarkAttributeSet();
    }
}
