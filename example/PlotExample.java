/*
 * Builds a small 2D plot tree by hand and prints what the library makes of it. The tree is a plot
 * holding a canvas, a static frame with two curves and a points model, and a view with an x range
 * and axis label. A title and a legend are then added, and the legend is asked for its entries.
 * The program prints a string for each entry's component, the legend's visibility, the plot's Dag
 * and the view's function string. Child order follows append order, so the canvas is the plot's
 * child 0, then the title, then the legend.
 */
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.WmiTextModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.Plot2DAxisModel;
import com.tallezo.mathdoc.model.plot.Plot2DCanvasModel;
import com.tallezo.mathdoc.model.plot.Plot2DCurvesModel;
import com.tallezo.mathdoc.model.plot.Plot2DLegendEntryModel;
import com.tallezo.mathdoc.model.plot.Plot2DLegendModel;
import com.tallezo.mathdoc.model.plot.Plot2DModel;
import com.tallezo.mathdoc.model.plot.Plot2DPointsModel;
import com.tallezo.mathdoc.model.plot.Plot2DStaticFrameModel;
import com.tallezo.mathdoc.model.plot.Plot2DTitleModel;
import com.tallezo.mathdoc.model.plot.Plot2DViewModel;
import com.tallezo.mathdoc.model.plot.dagbuilders.PlotModelDagFactory;
import com.tallezo.mathdoc.model.plot.dagbuilders.PlotViewModelDagBuilder;

/**
 * Plays the library's caller: builds a 2D plot, makes its legend and prints its Dags.
 */
public class PlotExample {

    public static void main(String[] args) throws Exception {
        WmiMathDocumentModel doc = new WmiMathDocumentModel();
        Plot2DModel plot = new Plot2DModel(doc);
        Plot2DCanvasModel canvas = new Plot2DCanvasModel(doc);
        // appendChild sets the canvas's parent, which findPlotModel walks up to reach this plot.
        plot.appendChild(canvas);

        Plot2DStaticFrameModel frame = new Plot2DStaticFrameModel(doc);
        canvas.appendChild(frame);
        Plot2DCurvesModel sine = new Plot2DCurvesModel(doc);
        // setLegend only keeps a reference, so the paragraph does not become a child of the curve.
        sine.setLegend(paragraph(doc, "sin"));
        frame.appendChild(sine);
        frame.appendChild(new Plot2DCurvesModel(doc));
        frame.appendChild(new Plot2DPointsModel(doc));

        Plot2DViewModel view = new Plot2DViewModel(doc);
        view.setRange(AbstractPlotModel.PlotCoordinate.X_COORDINATE, 0, 10);
        ((Plot2DAxisModel) view.getChild(0)).setLabelContent(new WmiTextModel(doc, "x"));
        canvas.appendChild(view);

        Plot2DTitleModel title = new Plot2DTitleModel(doc);
        title.appendChild(paragraph(doc, "A sine"));
        plot.appendChild(title);
        Plot2DLegendModel legend = new Plot2DLegendModel(doc);
        plot.appendChild(legend);

        legend.createLegendEntries();
        // Each child of the legend is cast to Plot2DLegendEntryModel, so any other kind of child
        // would throw ClassCastException here.
        for (int i = 0; i < legend.getChildCount(); i++) {
            Plot2DLegendEntryModel entry = (Plot2DLegendEntryModel) legend.getChild(i);
            System.out.println("entry: " + Plot2DLegendModel.getStringFromLegend(entry.getEntry()));
        }
        System.out.println("visible: " + legend.isVisible());
        System.out.println(PlotModelDagFactory.toDag(plot, 0, 0));
        System.out.println(PlotViewModelDagBuilder.createViewFunctionString(view));
    }

    /**
     * Builds a paragraph with one text child; getAllText on it returns the text unchanged.
     */
    private static WmiParagraphModel paragraph(WmiMathDocumentModel doc, String text) throws Exception {
        WmiParagraphModel paragraph = new WmiParagraphModel(doc);
        paragraph.appendChild(new WmiTextModel(doc, text));
        return paragraph;
    }
}
