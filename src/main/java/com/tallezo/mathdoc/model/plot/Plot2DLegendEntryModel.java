package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.exception.WmiNoWriteAccessException;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * An entry of a legend: stands for one plot component and shows its label.
 */
public class Plot2DLegendEntryModel extends AbstractPlotModel {

    private AbstractPlot2DComponentModel entry;

    public Plot2DLegendEntryModel(WmiMathDocumentModel doc, AbstractPlot2DComponentModel entry) {
        super(doc);
        this.entry = entry;
    }

    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_LEGEND_ENTRY;
    }

    public AbstractPlot2DComponentModel getEntry() {
        return entry;
    }

    /**
     * Takes the component's legend content as this entry's child, so the entry shows the label.
     */
    public void createKey() throws WmiNoWriteAccessException {
        appendChild(entry.getLegend());
    }
}
