/*
 * Tests the Dags written for plot models through PlotModelDagFactory on the fixture's plot. It
 * covers the view's range and axis options, the forms an axis's tickmarks take, the whole plot
 * with its frames, titles, captions and legend, and the ANIMATE form used for animation frames.
 * Each expectation is a Dag's printed form, so any change to a builder's option order or spacing
 * shows up here.
 */
package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelTag;
import com.tallezo.mathdoc.model.WmiTextModel;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;
import com.tallezo.mathdoc.model.math.WmiMathModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotFrameTitleModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.Plot2DAnimationFrameModel;
import com.tallezo.mathdoc.model.plot.Plot2DAxisModel;
import com.tallezo.mathdoc.model.plot.Plot2DCaptionContainerModel;
import com.tallezo.mathdoc.model.plot.Plot2DCaptionModel;
import com.tallezo.mathdoc.model.plot.Plot2DCurvesModel;
import com.tallezo.mathdoc.model.plot.Plot2DPointsModel;
import com.tallezo.mathdoc.model.plot.Plot2DPolygonsModel;
import com.tallezo.mathdoc.model.plot.Plot2DStaticFrameModel;
import com.tallezo.mathdoc.model.plot.Plot2DTitleContainerModel;
import com.tallezo.mathdoc.model.plot.Plot2DTitleModel;
import com.tallezo.mathdoc.model.plot.PlotAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotAxisAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotModelTag;
import com.tallezo.mathdoc.model.plot.PlotTestCase;
import com.tallezo.mathdoc.model.plot.PlotTickmarkAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotTickmarkModel;
import com.tallezo.mathdoc.model.plot.PlotTopLevelAttributeSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class PlotDagBuildersTest extends PlotTestCase {

    private static final AbstractPlotModel.PlotCoordinate X = AbstractPlotModel.PlotCoordinate.X_COORDINATE;

    /**
     * The view's constructor appends the x axis and then the y axis, so index 0 is x and index 1
     * is y.
     */
    private Plot2DAxisModel axis(int index) throws Exception {
        return (Plot2DAxisModel) view.getChild(index);
    }

    /**
     * The animation tests number frames from 1; static-plot tests pass 0.
     */
    private AbstractPlotModel titled(AbstractPlotFrameTitleModel title, String text, int frameNumber) throws Exception {
        title.appendChild(paragraph(text));
        title.setFrameNumber(frameNumber);
        return title;
    }

    private String dag(AbstractPlotModel model) throws Exception {
        // String.valueOf prints a null Dag as "null" instead of failing.
        return String.valueOf(PlotModelDagFactory.toDag(model, 0, 0));
    }

    @Test
    public void viewWritesItsRangeAndAxisLabels() throws Exception {
        // A view with no range and no axis options gives an empty Dag, not null.
        assertEquals(0, PlotModelDagFactory.toDag(view, 0, 0).getLength());
        view.setRange(X, 0, 10);
        axis(0).setLabelContent(new WmiTextModel(doc, "x"));
        axis(1).setLabelContent(new WmiMathModel(doc, DagUtil.createNameDag("y")));
        axis(1).getAttributes().addAttribute(PlotAxisAttributeSet.LABELFONTSIZE_KEY, new Integer(12));
        // Only x has a range, so y's part is DEFAULT. The text label prints quoted and the math
        // label as its name, and y's label font size brings in a FONT option with family TIMES and
        // style ROMAN.
        assertEquals("VIEW(0.0..10.0, DEFAULT), AXESLABELS(\"x\", y, FONT(TIMES, ROMAN, 12), _HORIZONTAL, _HORIZONTAL)", dag(view));
    }

    @Test
    public void viewFunctionStringIsDefaultWithoutRange() throws Exception {
        assertEquals("VIEW(DEFAULT,DEFAULT)", PlotViewModelDagBuilder.createViewFunctionString(view));
        view.setRange(X, 0, 10);
        // The range prints as min..max: setRange(X, 0, 10) gives 0.0..10.0.
        assertEquals("VIEW(0.0..10.0,DEFAULT)", PlotViewModelDagBuilder.createViewFunctionString(view));
    }

    @Test
    public void tickFormsFollowTheAxisSettings() throws Exception {
        Plot2DAxisModel x = axis(0);
        PlotAxisAttributeSet attrs = (PlotAxisAttributeSet) x.getAttributes();
        // At the default tick number, -1, asking with true gives the shared DEFAULT name and
        // asking with false gives null.
        assertSame(PlotAttributeSet.DEFAULT_NAME_DAG, PlotViewModelDagBuilder.getDagsForTickmarks(x, true));
        assertNull(PlotViewModelDagBuilder.getDagsForTickmarks(x, false));
        attrs.addAttribute(PlotAxisAttributeSet.TICKNUMBER_KEY, new Integer(5));
        assertEquals("5", String.valueOf(PlotViewModelDagBuilder.getDagsForTickmarks(x, true)));

        // A tick number below -1 switches to spacing. Spacing 0.5 with the unparseable fixed text
        // prints as _SPACING(0.5, 0.0).
        attrs.addAttribute(PlotAxisAttributeSet.TICKNUMBER_KEY, new Integer(-2));
        attrs.addAttribute(PlotAxisAttributeSet.TICKSPACING_KEY, "0.5");
        attrs.addAttribute(PlotAxisAttributeSet.TICKFIXED_KEY, "nonsense");
        assertEquals("_SPACING(0.5, 0.0)", String.valueOf(PlotViewModelDagBuilder.getDagsForTickmarks(x, true)));
        // A spacing symbol changes the form to _SYMBOLSPACING, with the symbol and its value
        // first.
        attrs.addAttribute(PlotAxisAttributeSet.TICKSPACINGSYMBOL_KEY, DagUtil.createNameDag("Pi"));
        attrs.addAttribute(PlotAxisAttributeSet.TICKSYMBOLVALUE_KEY, "2");
        assertEquals("_SYMBOLSPACING(Pi, 2.0, 0.5, 0.0)", String.valueOf(PlotViewModelDagBuilder.getDagsForTickmarks(x, true)));

        attrs.addAttribute(PlotAxisAttributeSet.TICKSPACING_KEY, "");
        // With the spacing cleared, the result is a bare 0 even though the symbol is still set.
        assertEquals("0", String.valueOf(PlotViewModelDagBuilder.getDagsForTickmarks(x, true)));
        x.appendChild(tickmark(1, null));
        x.appendChild(tickmark(2, "a"));
        x.appendChild(tickmark(3, "_#_"));
        AbstractPlotModel gridlines = new AbstractPlotModel(doc) {
            public WmiModelTag getTag() {
                return PlotModelTag.PLOT_2D_GRIDLINES;
            }
        };
        gridlines.appendChild(tickmark(4, "b"));
        x.appendChild(gridlines);
        // Tickmarks on the axis are listed instead. No label gives the bare value, a label gives a
        // (value, "a") pair, _#_ prints like no label, and the tickmark inside the gridlines child
        // is not listed.
        assertEquals("1.0, (2.0, \"a\"), 3.0", String.valueOf(PlotViewModelDagBuilder.getDagsForTickmarks(x, true)));
    }

    private WmiModel tickmark(double value, String label) {
        PlotTickmarkModel tickmark = new PlotTickmarkModel(doc);
        tickmark.getAttributes().addAttribute(PlotTickmarkAttributeSet.VALUE_KEY, new Double(value));
        tickmark.getAttributes().addAttribute(PlotTickmarkAttributeSet.LABEL_KEY, label);
        return tickmark;
    }

    @Test
    public void axisOptionsAreLeftOutWhenDefaultOrEmpty() throws Exception {
        axis(0).setLabelContent(new WmiTextModel(doc, ""));
        // An empty text label is left out, so with nothing else set the view has no options at
        // all.
        assertNull(new PlotViewModelDagBuilder().attributesToDags(view, 0, 0));
        axis(1).getAttributes().addAttribute(PlotAxisAttributeSet.TICKNUMBER_KEY, new Integer(3));
        // A tick number on y alone gives AXESTICKS with DEFAULT in x's place.
        assertEquals("AXESTICKS(DEFAULT, 3)", dag(view));
    }

    @Test
    public void plotHoldsFramesViewTitlesLegendAndOptions() throws Exception {
        add(frame, new Plot2DCurvesModel(doc), "sin", 0);
        view.setRange(X, 0, 10);
        plot.appendChild(titled(new Plot2DTitleModel(doc), "T", 0));
        plot.appendChild(titled(new Plot2DCaptionModel(doc), "C", 0));
        legend.createLegendEntries();
        plot.getAttributes().addAttribute(PlotTopLevelAttributeSet.LEGEND_POSITION_KEY, "_TOP");
        plot.getAttributes().addAttribute(GfxAttributeKeys.FONTSIZE_KEY, new Integer(8));
        // The curve's text goes into LEGEND, so CURVES() stays empty. The order is frame content,
        // view, title, caption, legend, then the plot's options: the legend position as
        // _LEGENDSTYLE and the plot's own font size of 8.
        assertEquals("PLOT(CURVES(), VIEW(0.0..10.0, DEFAULT), TITLE(\"T\"), CAPTION(\"C\"), "
                + "LEGEND(\"sin\", FONT(TIMES, ROMAN, 10)), _LEGENDSTYLE(_LOCATION(_TOP)), FONT(TIMES, ROMAN, 8))", dag(plot));
    }

    @Test
    public void animationGivesEachFrameItsTitlesAndTheLastTheAxes() throws Exception {
        add(frame, new Plot2DCurvesModel(doc), null, 0);
        Plot2DAnimationFrameModel first = new Plot2DAnimationFrameModel(doc);
        Plot2DAnimationFrameModel second = new Plot2DAnimationFrameModel(doc);
        add(first, new Plot2DPointsModel(doc), null, 0);
        add(second, new Plot2DPolygonsModel(doc), null, 0);
        canvas.appendChild(first);
        canvas.appendChild(second);
        Plot2DTitleContainerModel titles = new Plot2DTitleContainerModel(doc);
        titles.appendChild(titled(new Plot2DTitleModel(doc), "one", 1));
        plot.appendChild(titles);
        Plot2DCaptionContainerModel captions = new Plot2DCaptionContainerModel(doc);
        captions.appendChild(titled(new Plot2DCaptionModel(doc), "two", 2));
        plot.appendChild(captions);
        view.setRange(X, 0, 10);
        axis(0).getAttributes().addAttribute(GfxAttributeKeys.FONTSIZE_KEY, new Integer(12));
        // ANIMATE holds one bracketed list per animation frame. Each list starts with the static
        // frame's curves, then the frame's own component and the titles or captions whose frame
        // number matches it. Only the last frame carries the axis option.
        assertEquals("PLOT(ANIMATE([CURVES(), POINTS(), TITLE(\"one\")], "
                + "[CURVES(), POLYGONS(), CAPTION(\"two\"), _AXIS[1](FONT(TIMES, ROMAN, 12))]), VIEW(0.0..10.0, DEFAULT), LEGEND())", dag(plot));
    }

    @Test
    public void titleBeyondTheContainerGoesToItsFrame() throws Exception {
        Plot2DTitleContainerModel titles = new Plot2DTitleContainerModel(doc);
        titles.appendChild(titled(new Plot2DTitleModel(doc), "three", 3));
        plot.appendChild(titles);
        for (int i = 0; i < 3; i++) {
            canvas.appendChild(new Plot2DAnimationFrameModel(doc));
        }
        // The title numbered 3 lands in the third frame, although it is the container's first
        // child; frames with no content print as empty brackets.
        assertEquals("PLOT(ANIMATE([], [], [TITLE(\"three\")]), LEGEND())", dag(plot));
    }

    @Test
    public void secondStaticFrameIsIgnored() throws Exception {
        Plot2DStaticFrameModel extra = new Plot2DStaticFrameModel(doc);
        add(extra, new Plot2DPointsModel(doc), null, 0);
        canvas.appendChild(extra);
        add(frame, new Plot2DCurvesModel(doc), null, 0);
        // Only the first static frame is written, so the second frame's points never appear.
        assertEquals("PLOT(CURVES(), LEGEND())", dag(plot));
    }

    @Test
    public void legendStyleOnlyForAPositionOrOwnFont() throws Exception {
        assertEquals("PLOT(LEGEND())", dag(plot));
        legend.getAttributes().addAttribute(GfxAttributeKeys.FONTSTYLE_KEY, "BOLD");
        // A font set on the legend appears both inside LEGEND and again in _LEGENDSTYLE.
        assertEquals("PLOT(LEGEND(FONT(TIMES, BOLD, 10)), _LEGENDSTYLE(FONT(TIMES, BOLD, 10)))", dag(plot));
    }
}
