package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeSet;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;

/**
 * The base of the models that mark an axis, with a PlotAxisAttributeSet.
 */
public abstract class AbstractPlot2DAxisMarkerModel extends AbstractPlotModel {

    public AbstractPlot2DAxisMarkerModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    protected WmiAttributeSet createAttributeSet() {
        return new PlotAxisAttributeSet();
    }
}
