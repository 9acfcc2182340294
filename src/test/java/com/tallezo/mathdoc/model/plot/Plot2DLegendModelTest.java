/*
 * Tests how the legend turns the frame's components into entries: which components get one, how
 * default labels are numbered, how duplicates and differently styled components are removed, when
 * the legend shows, and how an undoable edit restores it. Most tests add components to the
 * fixture's static frame with a legend text and a line style, rebuild with createLegendEntries,
 * then read the labels back.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelTag;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.WmiUndoableEdit;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class Plot2DLegendModelTest extends PlotTestCase {

    /**
     * Joins the legend text of each entry's component with commas, in child order; a legend with
     * no entries gives an empty string.
     */
    private String labels() throws Exception {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < legend.getChildCount(); i++) {
            Plot2DLegendEntryModel entry = (Plot2DLegendEntryModel) legend.getChild(i);
            result.append(i > 0 ? "," : "").append(Plot2DLegendModel.getStringFromLegend(entry.getEntry()));
        }
        return result.toString();
    }

    @Test
    public void entriesStyleTheirComponentsWithTheLegendFont() throws Exception {
        add(frame, new Plot2DCurvesModel(doc), "sin", 0);
        add(frame, new Plot2DCurvesModel(doc), null, 1);
        add(frame, new Plot2DPointsModel(doc), null, 0);
        legend.getAttributes().addAttribute(GfxAttributeKeys.FONTFAMILY_KEY, "HELVETICA");

        legend.createLegendEntries();

        // Only the first curve has legend text, and it alone is expected to get an entry.
        assertEquals("sin", labels());
        PlotAttributeSet entryAttrs = (PlotAttributeSet) legend.getChild(0).getAttributesForRead();
        assertEquals("HELVETICA", entryAttrs.getFontfamily());
        assertEquals(10, entryAttrs.getFontsize());
        assertEquals("sin", ((WmiParagraphModel) legend.getChild(0).getChild(0)).getAllText());
    }

    @Test
    public void defaultLabelsShareOneCounter() throws Exception {
        add(frame, new Plot2DCurvesModel(doc), null, 0);
        AbstractPlot2DComponentModel curve = add(frame, new Plot2DCurvesModel(doc), null, 1);
        add(frame, new Plot2DPointsModel(doc), null, 0);

        legend.createLegendEntries();
        // With no legend text anywhere, each component gets a default label from one shared
        // counter. The points, added third, are listed first as Points 1, and the curves follow as
        // 2 and 3.
        assertEquals("Points 1,Curve 2,Curve 3", labels());
        AbstractPlot2DComponentModel other = new AbstractPlot2DComponentModel(doc) {
            public WmiModelTag getTag() {
                return PlotModelTag.PLOT_2D_VIEW;
            }
        };
        // A model of another kind is labelled Object and takes the next number, 4. Asking again
        // for a curve that is already labelled returns its existing label.
        assertEquals("Object 4", legend.getDefaultLegendLabelForModel(other));
        assertEquals("Curve 3", legend.getDefaultLegendLabelForModel(curve));

        // a rebuild keeps the default labels and numbers a new curve after them
        add(frame, new Plot2DCurvesModel(doc), null, 2);
        legend.createLegendEntries();
        // The new curve gets 5 because 4 was taken by the label asked for above.
        assertEquals("Points 1,Curve 2,Curve 3,Curve 5", labels());
        assertFalse(legend.hasNonDefaultEntries());

        // once a component has a legend of its own, the default-labelled ones leave the legend
        curve.setLegend(paragraph("cos"));
        legend.createLegendEntries();
        assertEquals("cos", labels());
        legend.createLegendEntries();
        assertEquals("cos", labels());
    }

    @Test
    public void duplicatesGoByLookAndLegend() throws Exception {
        AbstractPlot2DComponentModel red = add(frame, new Plot2DCurvesModel(doc), "f", 0);
        AbstractPlot2DComponentModel blue = add(frame, new Plot2DCurvesModel(doc), "f", 0);
        AbstractPlot2DComponentModel other = add(frame, new Plot2DCurvesModel(doc), "g", 0);
        AbstractPlot2DComponentModel dashed = add(frame, new Plot2DCurvesModel(doc), "f", 1);
        AbstractPlot2DComponentModel unnamed = add(frame, new Plot2DCurvesModel(doc), null, 1);
        AbstractPlot2DComponentModel points = add(frame, new Plot2DPointsModel(doc), "f", 0);
        // Here blue's colour makes no difference and it is nulled as a duplicate of red. Dashed
        // (another line style), other (another text) and points (another kind) stay.
        blue.getAttributes().addAttribute(PlotAttributeSet.COLOR_KEY, new Integer(0xff));

        List list = new ArrayList(Arrays.asList(new Object[]{red, blue, other, dashed, unnamed, points}));
        Plot2DLegendModel.removeDuplicateLegends(list);
        assertEquals(Arrays.asList(new Object[]{red, null, other, dashed, null, points}), list);

        // colour counts under shading scheme 6; a nameless model goes before a named one
        red.getAttributes().addAttribute(PlotAttributeSet.SHADINGSCHEME_KEY, new Integer(6));
        blue.getAttributes().addAttribute(PlotAttributeSet.SHADINGSCHEME_KEY, new Integer(6));
        list = new ArrayList(Arrays.asList(new Object[]{red, blue, unnamed, dashed}));
        Plot2DLegendModel.removeDuplicateLegends(list);
        // Red and blue both stay now, and the unnamed curve is replaced by null while dashed,
        // which shares its line style, keeps its place.
        assertEquals(Arrays.asList(new Object[]{red, blue, null, dashed}), list);
    }

    @Test
    public void blankAndNoLegendComponentsGetNoEntry() throws Exception {
        // A blank text and the NO_LEGEND marker both keep a component out, so only the points get
        // an entry, and that entry has a default label.
        add(frame, new Plot2DCurvesModel(doc), "  ", 0);
        add(frame, new Plot2DCurvesModel(doc), Plot2DLegendModel.NO_LEGEND, 1);
        add(frame, new Plot2DPointsModel(doc), null, 0);
        legend.createLegendEntries();
        assertEquals("Points 1", labels());

        add(frame, new Plot2DPolygonsModel(doc), "square", 0);
        legend.createLegendEntries();
        // One named component is enough to drop the default-labelled points.
        assertEquals("square", labels());
    }

    @Test
    public void visibleWhenSwitchedOnAndHoldingEntries() throws Exception {
        assertFalse(legend.isVisible());
        add(frame, new Plot2DCurvesModel(doc), "sin", 0);
        legend.createLegendEntries();
        assertTrue(legend.isVisible());
        // Set on the plot rather than the legend, yet it hides the legend.
        plot.getAttributes().addAttribute(PlotAttributeSet.LEGENDVISIBILITY_KEY, Boolean.FALSE);
        assertFalse(legend.isVisible());
    }

    @Test
    public void findsTheEntryOfAComponent() throws Exception {
        AbstractPlot2DComponentModel sine = add(frame, new Plot2DCurvesModel(doc), "sin", 0);
        AbstractPlot2DComponentModel hidden = add(frame, new Plot2DCurvesModel(doc), Plot2DLegendModel.NO_LEGEND, 1);
        legend.createLegendEntries();
        assertSame(sine, legend.findEntryModelForComponent(sine).getEntry());
        assertNull(legend.findEntryModelForComponent(hidden));
    }

    @Test
    public void removesComponentsThatLookDifferent() throws Exception {
        AbstractPlot2DComponentModel solid = add(frame, new Plot2DCurvesModel(doc), "a", 0);
        AbstractPlot2DComponentModel dashed = add(frame, new Plot2DCurvesModel(doc), "b", 1);
        List list = new ArrayList(Arrays.asList(new Object[]{solid, dashed}));
        // The solid curve differs in line style and is replaced by null rather than removed, so
        // the list keeps its length.
        Plot2DLegendModel.removeDifferentLegends(list, dashed);
        assertEquals(Arrays.asList(new Object[]{null, dashed}), list);
    }

    @Test
    public void undoAndRedoRestoreTheEntriesAndTellTheListeners() throws Exception {
        final List told = new ArrayList();
        doc.addModelListener(new WmiMathDocumentModel.ModelListener() {
            public void modelChanged(WmiModel model, int type) {
                told.add(model);
            }
        });
        add(frame, new Plot2DCurvesModel(doc), "sin", 0);
        // The edit is made before the rebuild, so undo gives the empty legend back and redo the
        // rebuilt one.
        WmiUndoableEdit edit = legend.createUndoableEdit();
        legend.createLegendEntries();

        edit.undo();
        assertEquals(0, legend.getChildCount());
        edit.redo();
        assertEquals("sin", labels());
        // Undo and redo each notify once, naming the plot rather than the legend.
        assertEquals(Arrays.asList(new Object[]{plot, plot}), told);
    }
}
