package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.exception.WmiNoWriteAccessException;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The view of a 2D plot: the range of each coordinate, and the x and y axes as its children.
 */
public class Plot2DViewModel extends AbstractPlotModel {

    // x min, x max, y min, y max
    private double[] rangeExtents = new double[4];
    private boolean[] rangeCalculated = new boolean[2];

    public Plot2DViewModel(WmiMathDocumentModel doc) throws WmiNoWriteAccessException {
        super(doc);
        appendChild(new Plot2DAxisModel(doc, PlotCoordinate.X_COORDINATE));
        appendChild(new Plot2DAxisModel(doc, PlotCoordinate.Y_COORDINATE));
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_VIEW;
    }

    /**
     * @return x min, x max, y min and y max
     */
    public double[] getRangeExtents() throws WmiNoReadAccessException {
        return rangeExtents;
    }

    public boolean isRangeCalculated(PlotCoordinate coordinate) throws WmiNoReadAccessException {
        return rangeCalculated[coordinate.getIndex()];
    }

    public void setRange(PlotCoordinate coordinate, double min, double max) {
        rangeExtents[2 * coordinate.getIndex()] = min;
        rangeExtents[2 * coordinate.getIndex() + 1] = max;
        rangeCalculated[coordinate.getIndex()] = true;
    }
}
