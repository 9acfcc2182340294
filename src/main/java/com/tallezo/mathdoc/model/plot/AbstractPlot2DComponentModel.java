package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;

/**
 * The base of the components of a 2D plot: curves, points and polygons, each with its legend.
 */
public abstract class AbstractPlot2DComponentModel extends AbstractPlotModel {

    private WmiModel legend;
    private boolean hasDefaultLegend;

    public AbstractPlot2DComponentModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    /**
     * @return the legend content, such as a paragraph, or null
     */
    public WmiModel getLegend() {
        return legend;
    }

    public void setLegend(WmiModel legend) {
        this.legend = legend;
    }

    public boolean getHasDefaultLegend() {
        return hasDefaultLegend;
    }

    public void setHasDefaultLegend(boolean hasDefaultLegend) {
        this.hasDefaultLegend = hasDefaultLegend;
    }
}
