package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * An axis of a 2D view: its coordinate, its tickmarks as children, and its label.
 */
public class Plot2DAxisModel extends AbstractPlot2DAxisMarkerModel {

    private PlotCoordinate axis;
    private WmiModel labelContent;

    public Plot2DAxisModel(WmiMathDocumentModel doc, PlotCoordinate axis) {
        super(doc);
        this.axis = axis;
        // the axis dimension is the index of the axis
        getAttributes().addAttribute(PlotAxisAttributeSet.AXISDIMENSION_KEY, new Integer(axis.getIndex()));
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_AXIS;
    }

    public PlotCoordinate getAxis() {
        return axis;
    }

    /**
     * @return the label: a text or a math model, or null
     */
    public WmiModel getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(WmiModel labelContent) {
        this.labelContent = labelContent;
    }
}
