package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.WmiTextModel;

import org.junit.Before;

/**
 * A document with a 2D plot: a canvas holding a static frame and a view, and a legend.
 */
public abstract class PlotTestCase {

    protected WmiMathDocumentModel doc = new WmiMathDocumentModel();
    protected Plot2DModel plot = new Plot2DModel(doc);
    protected Plot2DCanvasModel canvas = new Plot2DCanvasModel(doc);
    protected Plot2DStaticFrameModel frame = new Plot2DStaticFrameModel(doc);
    protected Plot2DLegendModel legend = new Plot2DLegendModel(doc);
    protected Plot2DViewModel view;

    @Before
    public void makePlot() throws Exception {
        view = new Plot2DViewModel(doc);
        plot.appendChild(canvas);
        canvas.appendChild(frame);
        canvas.appendChild(view);
        plot.appendChild(legend);
    }

    protected WmiParagraphModel paragraph(String text) throws Exception {
        WmiParagraphModel paragraph = new WmiParagraphModel(doc);
        paragraph.appendChild(new WmiTextModel(doc, text));
        return paragraph;
    }

    /**
     * Puts the component in the parent with the legend text (none when null) and line style.
     */
    protected AbstractPlot2DComponentModel add(WmiModel parent, AbstractPlot2DComponentModel component, String legendText, int linestyle) throws Exception {
        if (legendText != null) {
            component.setLegend(paragraph(legendText));
        }
        component.getAttributes().addAttribute(PlotAttributeSet.LINESTYLE_KEY, new Integer(linestyle));
        parent.appendChild(component);
        return component;
    }
}
