package com.tallezo.mathdoc.model.plot;

import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.exception.WmiErrorLog;
import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.exception.WmiNoUpdateAccessException;
import com.tallezo.mathdoc.exception.WmiNoWriteAccessException;
import com.tallezo.mathdoc.model.WmiFontAttributeSet;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelLock;
import com.tallezo.mathdoc.model.WmiModelTag;
import com.tallezo.mathdoc.model.WmiModelUtil;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.WmiTextModel;
import com.tallezo.mathdoc.model.WmiUndoableEdit;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;
import com.tallezo.mathdoc.model.math.WmiMathContext;
import com.tallezo.mathdoc.model.plot.builders.PlotFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Plot2DLegendModel extends AbstractPlotModel {

    /**
     * Legend text marking a component whose legend entry is never displayed.
     */
    public static final String NO_LEGEND = "__never_display_this_legend_entry";

    private static HashMap DEFAULT_PREFIXES = new HashMap();
    private static Object[] LEGEND_PREFIX_MAP = new Object[]{
            PlotModelTag.PLOT_2D_CURVES, "Curve",
            PlotModelTag.PLOT_2D_POINTS, "Points",
            PlotModelTag.PLOT_2D_POLYGONS, "Polygons",};

    static {
        // The table holds tag/prefix pairs, so its length must stay even or i + 1 runs past the
        // end.
        for (int i = 0; i < LEGEND_PREFIX_MAP.length; i += 2) {
            DEFAULT_PREFIXES.put(LEGEND_PREFIX_MAP[i], LEGEND_PREFIX_MAP[i + 1]);
        }
    }

    /**
     * Create a new Legend Model
     */
    public Plot2DLegendModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    /**
     * @return the model's tag
     */
    public WmiModelTag getTag() {
        return PlotModelTag.PLOT_2D_LEGEND;
    }

    // A map of all the default legends used. The values of this map are valid
    // default legends names that should not be re-used by any users explicit
    // requests.
    private HashMap defaultLegends = new HashMap();
    private int defaultLegendCounter = 0;
    private boolean hasNonDefaultEntries = false;

    /**
     * Collect all the components associated with this plot and
     * transform them into entries for this legend
     */
    public void createLegendEntries() throws WmiNoWriteAccessException, WmiNoReadAccessException {
        // The counter goes on after the labels handed out in earlier rebuilds, so no number is given
        // twice; models already in defaultLegends keep the label they were given.
        this.defaultLegendCounter = this.defaultLegends.size();
        ArrayList allComponentList = new ArrayList();
        ArrayList componentList = new ArrayList();
        AbstractPlot2DComponentModel child = null;

        // now we need to get all the different models, removing duplicates and
        // empty legends

        // sublists will be modified (elements set to null) to indicate they are not required.

        // Firstly pointplots
        WmiModelUtil.collectModels(this.getParent(), PlotModelTag.PLOT_2D_POINTS, componentList);
        // Blank legends are nulled before duplicate detection, so a whitespace-only legend never
        // causes a same-looking component to be dropped.
        removeEmptyLegends(componentList);
        removeDuplicateLegends(componentList);
        // Nulls mark discarded components and are skipped here. The lists are nulled in place
        // rather than shrunk so indices stay valid inside the nested duplicate loops.
        for (int i = 0; i < componentList.size(); i++){
            if(componentList.get(i) != null){
                allComponentList.add(componentList.get(i));
            }
        }
        componentList.clear();

        // Curveplots
        WmiModelUtil.collectModels(this.getParent(), PlotModelTag.PLOT_2D_CURVES, componentList);
        removeEmptyLegends(componentList);
        removeDuplicateLegends(componentList);
        for (int i = 0; i < componentList.size(); i++){
            if(componentList.get(i) != null){
                allComponentList.add(componentList.get(i));
            }
        }
        componentList.clear();

        // polygonPlots
        WmiModelUtil.collectModels(this.getParent(), PlotModelTag.PLOT_2D_POLYGONS, componentList);
        removeEmptyLegends(componentList);
        removeDuplicateLegends(componentList);
        for (int i = 0; i < componentList.size(); i++){
            if(componentList.get(i) != null){
                allComponentList.add(componentList.get(i));
            }
        }

        ArrayList children = new ArrayList();

        for (int i = 0; i < allComponentList.size(); i++) {
            child = (AbstractPlot2DComponentModel) allComponentList.get(i);
            boolean keep = true;
            // Set anew on each rebuild: only a string legend that still matches its default counts.
            child.setHasDefaultLegend(false);
            // Components without a legend are left out here; the default-labelling branch below
            // may add them back.
            if (child.getLegend() == null) {
                // if it doesn't have a legend, then it doesn't have a name
                // and we must discard it
                keep = false;
            } else if (Plot2DLegendModel.hasStringLegend(child)) {
                // Check if the legend exists and matches the default
                // if not, we will mark this fact in the legend so that we
                // don't apply any more defaults to it.
                String legendString = Plot2DLegendModel.getStringFromLegend(child);
                // Components marked NO_LEGEND are excluded from the entry list.
                if (NO_LEGEND.equals(legendString)) {
                    keep = false;
                } else if (!("" + this.defaultLegends.get(child)).equals(String.valueOf(legendString))) {
                    this.defaultLegends.remove(child);

                    hasNonDefaultEntries = true;
                } else {
                    // the legend is still the default one it was given
                    child.setHasDefaultLegend(true);
                }
            } else {
                // the root must contain something other than a string legend
                hasNonDefaultEntries = true;
            }
            if (keep) {
                children.add(child);
            }
        }

        // This flag is only ever set to true in this class, so once any rebuild finds a
        // non-default entry, every later rebuild skips default labelling.
        if (!hasNonDefaultEntries) {
            // give them a legend
            WmiFontAttributeSet fm = new WmiFontAttributeSet();

            ((PlotAttributeSet) this.getAttributesForRead()).updateFontAttributes(fm);
            // Generated labels are always black, whatever foreground the legend attributes hold.
            fm.setForeground(0x0); // black legends
            WmiMathContext ctx = new WmiMathContext(fm);
            // Walks the full list rather than children, so components dropped above for having no
            // legend come back here with a generated label; those marked NO_LEGEND stay out.
            for (int i = 0; i < allComponentList.size(); i++) {
                child = (AbstractPlot2DComponentModel) allComponentList.get(i);
                if (child.getLegend() == null) {
                    // for every child without a legend, give it the default
                    String legend = getDefaultLegendLabelForModel(child);

                    // the content has priority, assign a legend
                    child.setLegend(PlotFactory.createTypesetParagraph(this.getDocument(), DagUtil.createStringDag(legend), ctx, false));
                }
                if (!children.contains(child) && !NO_LEGEND.equals(getStringFromLegend(child))) {
                    children.add(child);
                }
            }
        } else {
            for (int i = 0; i < allComponentList.size(); i++) {
                child = (AbstractPlot2DComponentModel) allComponentList.get(i);
                if (child.getHasDefaultLegend()) {
                    children.remove(child); // Its default so it should not
                    // be visible in legends if another model
                    // exists.
                }

                child.setHasDefaultLegend(false); // so it doesn't get a
                // legend each time we add or update children.
            }
        }

        Plot2DLegendEntryModel[] legendChildren = new Plot2DLegendEntryModel[children.size()];
        Plot2DLegendEntryModel currentLegend = null;

        // apply the legend attributes to the models to style them.
        PlotAttributeSet attr = (PlotAttributeSet) this.getAttributesForRead();
        for (int i = 0; i < children.size(); i++) {
            child = (AbstractPlot2DComponentModel) children.get(i);

            currentLegend = new Plot2DLegendEntryModel(this.getDocument(), child);
            currentLegend.addAttributes(child.getAttributesForRead());

            // Runs after the component's own attributes are copied, so the legend's font family,
            // style and size override the component's.
            currentLegend.addAttributeAndPropagate(GfxAttributeKeys.FONTFAMILY_KEY, attr.getFontfamily());
            currentLegend.addAttributeAndPropagate(GfxAttributeKeys.FONTSTYLE_KEY, attr.getFontstyle());
            // The font size is stored as a string, not an Integer.
            currentLegend.addAttributeAndPropagate(GfxAttributeKeys.FONTSIZE_KEY, Integer.toString(attr.getFontsize()));

            currentLegend.createKey();
            legendChildren[i] = currentLegend;
        }
        // Replaces every existing entry. The array has exactly one slot per kept child, so no slot
        // is left null.
        replaceChildren(legendChildren);
    }

    public boolean isVisible() {
        boolean result = false;
        // If the read lock is not obtained, the legend reports itself invisible. Unlocking happens
        // only on the branch that acquired the lock.
        if (WmiModelLock.readLock(this, true)) {
            try {
                Plot2DModel plotModel = this.findPlotModel();
                PlotAttributeSet plotAttrs = plotModel == null ? null : (PlotAttributeSet) plotModel.getAttributesForRead();
                // The legend is hidden when no plot model or attributes exist, or when it has no
                // entries.
                result = plotAttrs == null ? false : plotAttrs.getLegendVisibility();
                result = result && (this.getChildCount() > 0);
            } catch (WmiNoReadAccessException e) {
                WmiErrorLog.log(e);
            } finally {
                WmiModelLock.readUnlock(this);
            }
        }
        return result;
    }

    public boolean hasNonDefaultEntries() {
        return this.hasNonDefaultEntries;
    }

    public String getDefaultLegendLabelForModel(AbstractPlot2DComponentModel model) {
        String result = null;
        // Recreates the map if it is null, so a label can still be assigned.
        if (this.defaultLegends == null) {
            this.defaultLegends = new HashMap();
        }
        result = (String) this.defaultLegends.get(model);
        if (result == null) {
            String newPrefix = (String) DEFAULT_PREFIXES.get(model.getTag());
            if (newPrefix == null) {
                newPrefix = "Object";
            }
            // The counter is shared by all component types. For example, a legendless curve gets
            // "Curve 1", then a legendless point plot gets "Points 2", and a tag missing from the
            // prefix table gets "Object 3".
            result = newPrefix + " " + (++this.defaultLegendCounter);
            this.defaultLegends.put(model, result);
        }
        return result;
    }

    /**
     * Determine whether the specified component model has a legend that's just a string.
     * This is used to select whether we should use the legend or the name of the function
     */
    private static boolean hasStringLegend(AbstractPlot2DComponentModel model) throws WmiNoReadAccessException {
        // Only the first child is checked, so a paragraph counts as a string legend whenever it
        // begins with a text model.
        return (model != null &&
                model.getLegend() instanceof WmiParagraphModel &&
                ((WmiParagraphModel) model.getLegend()).getChild(0) instanceof WmiTextModel);
    }

    /**
     * Determines whether a model would have a string legend.  Will return null
     * if there is no legend, or if it's not a string
     */
    public static String getStringFromLegend(AbstractPlot2DComponentModel model) throws WmiNoReadAccessException {
        String result = null;
        if (hasStringLegend(model)) {
            result = ((WmiParagraphModel) model.getLegend()).getAllText();
        }

        return result;
    }

    /**
     * Determine if two components LOOK the same.
     */
    private static boolean lookTheSame(PlotAttributeSet firstAttr, PlotAttributeSet secondAttr) {
        if (firstAttr.getShadingscheme() != secondAttr.getShadingscheme()) return false;
        // Color is compared only under this shading scheme; for any other scheme, two components
        // of different color can still look the same.
        if (firstAttr.getShadingscheme() == 6)
            if (firstAttr.getColor() != secondAttr.getColor()) return false;
        if (firstAttr.getLinestyle() != secondAttr.getLinestyle()) return false;
        if (firstAttr.getLinethickness() != secondAttr.getLinethickness()) return false;
        if (firstAttr.getSymbol() != secondAttr.getSymbol()) return false;
        if (firstAttr.getSymbolsize() != secondAttr.getSymbolsize()) return false;
        if (firstAttr.getPlotstyle() != secondAttr.getPlotstyle()) return false;
        if (firstAttr.getTransparency() != secondAttr.getTransparency()) return false;
        return true;
    }

    /**
     * Look through a list of plot components, ensuring that if two models
     * are identical, and have matching names, one of them is
     * eliminated from the list.
     *
     * @param components a List containing AbstractPlot2DComponentModels
     */
    public static void removeDuplicateLegends(List components) throws WmiNoReadAccessException {
        int i, j;
        AbstractPlot2DComponentModel iModel;
        AbstractPlot2DComponentModel jModel;
        String iLegend, jLegend;
        PlotAttributeSet iAttr, jAttr;
        // Stops one short of the end because the last element has nothing after it to compare
        // with.
        for (i = 0; i < components.size() - 1; i++) {
            if (components.get(i) != null) {
                iModel = (AbstractPlot2DComponentModel) components.get(i);
                iLegend = getStringFromLegend(iModel);
                iAttr = (PlotAttributeSet) iModel.getAttributesForRead();
                for (j = i + 1; j < components.size(); j++) {
                    if (components.get(j) != null) {
                        jModel = (AbstractPlot2DComponentModel) components.get(j);
                        jLegend = getStringFromLegend(jModel);
                        // note! == is for Object identity, .equals for String equality
                        if (iModel.getTag() == jModel.getTag()) {
                            jAttr = (PlotAttributeSet) jModel.getAttributesForRead();
                            if (lookTheSame(iAttr, jAttr)) {
                                // the same looking model, do we keep the name?

                                if (jLegend == null) {
                                    // j has no name, so eliminating it would work
                                    components.set(j, null);
                                } else if (iLegend == null) {
                                    // i has no name, so eliminating might work
                                    components.set(i, null);
                                } else {

                                    if (jLegend.equals(iLegend)) {
                                        // both the models have a name, so we can
                                        // eliminate one.
                                        components.set(j, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes models in this list that are different to the model passed in.
     */
    public static void removeDifferentLegends(List components, PlotModel plotModel) throws WmiNoReadAccessException {
        PlotAttributeSet currentAttr;
        PlotAttributeSet plotAttrs = (PlotAttributeSet) plotModel.getAttributesForRead();
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i) != null) {
                currentAttr = (PlotAttributeSet) ((AbstractPlot2DComponentModel) components.get(i)).getAttributesForRead();
                if (!lookTheSame(currentAttr, plotAttrs)) {
                    components.set(i, null);
                }
            }
        }
    }

    /**
     * Look through a list of Plot2DComponents, and remove all
     * those components that have an empty legend
     *
     * @param components a List containing AbstractPlot2DComponentModels
     */
    private static void removeEmptyLegends(List components) throws WmiNoReadAccessException {

        AbstractPlot2DComponentModel model;
        String currentLegend;
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i) != null) {
                model = (AbstractPlot2DComponentModel) components.get(i);
                currentLegend = Plot2DLegendModel.getStringFromLegend(model);
                // A whitespace-only legend is removed, but a null result (no legend, or a
                // non-string one) is kept.
                if (currentLegend != null && currentLegend.trim().length() == 0) {
                    components.set(i, null);
                }
            }
        }
    }

    /**
     * Copies the map of default legends so that the clone does not share it
     * with this model.
     */
    protected Object clone() throws CloneNotSupportedException {
        Plot2DLegendModel clone = (Plot2DLegendModel) super.clone();

        // Gives the clone its own map, so labels assigned in one model do not appear in the other.
        // The map copy is shallow: keys and labels are shared.
        clone.defaultLegends = (HashMap) this.defaultLegends.clone();
        return clone;
    }

    /**
     * {@inheritDoc}
     */
    public WmiUndoableEdit createUndoableEdit() {
        return new LegendUndoableEdit(this);
    }

    public Plot2DLegendEntryModel findEntryModelForComponent(AbstractPlot2DComponentModel componentModel) throws WmiNoReadAccessException {

        WmiModel currentModel;
        for (int i = 0; i < this.getChildCount(); i++) {
            currentModel = this.getChild(i);
            // The tag is checked before the cast, so children of other kinds are skipped rather
            // than failing the cast.
            if (currentModel != null && currentModel.getTag() == PlotModelTag.PLOT_2D_LEGEND_ENTRY) {
                // Matches by identity, not equals.
                if (((Plot2DLegendEntryModel) currentModel).getEntry() == componentModel) {
                    return (Plot2DLegendEntryModel) currentModel;
                }
            }
        }
        // Null means no entry refers to the component.
        return null;
    }

    static class LegendUndoableEdit extends PlotModelUndoableEdit {

        public LegendUndoableEdit(Plot2DLegendModel model) {
            super(model);
        }

        public void redo() throws WmiNoUpdateAccessException {
            super.redo();

            // Runs after the base redo so listeners see the restored state.
            sendUpdateOnPlotModel();
        }

        public void undo() throws WmiNoUpdateAccessException {
            super.undo();

            sendUpdateOnPlotModel();
        }

        /**
         * Notifies the listeners of the legend's parent so that the plot
         * is refreshed after an undo or redo.
         */
        private void sendUpdateOnPlotModel() {
            Plot2DLegendModel model = (Plot2DLegendModel) this.getModel();
            WmiMathDocumentModel doc = model.getDocument();
            try {
                // Listeners of the parent, not the legend, are notified; a read-access failure is
                // only logged.
                doc.notifyModelListeners(model.getParent(), 0);
            } catch (WmiNoReadAccessException e) {
                WmiErrorLog.log(e);
            }
        }

    }
}
