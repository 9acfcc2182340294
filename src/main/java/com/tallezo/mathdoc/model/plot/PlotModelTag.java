/*
 * Defines the fixed tags that name each kind of plot model. Each tag is one shared instance made
 * through the private constructor, and the tags serve as keys in the Dag builder map.
 */
package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiModelTag;

/**
 * The tags of the plot models.
 */
public class PlotModelTag extends WmiModelTag {

    /**
     * The tag of the whole plot, whose Dag prints as PLOT(...) in the tests.
     */
    public static final PlotModelTag PLOT_2D = new PlotModelTag("PLOT_2D"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_CANVAS = new PlotModelTag("PLOT_2D_CANVAS"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_STATIC_FRAME = new PlotModelTag("PLOT_2D_STATIC_FRAME"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_ANIMATION_FRAME = new PlotModelTag("PLOT_2D_ANIMATION_FRAME"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_CURVES = new PlotModelTag("PLOT_2D_CURVES"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_POINTS = new PlotModelTag("PLOT_2D_POINTS"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_POLYGONS = new PlotModelTag("PLOT_2D_POLYGONS"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_VIEW = new PlotModelTag("PLOT_2D_VIEW"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_AXIS = new PlotModelTag("PLOT_2D_AXIS"); //$NON-NLS-1$
    /**
     * No Dag builder is mapped to the gridlines tag, so the factory gives null for gridlines.
     */
    public static final PlotModelTag PLOT_2D_GRIDLINES = new PlotModelTag("PLOT_2D_GRIDLINES"); //$NON-NLS-1$
    /**
     * Tickmark models report this tag; unlike the others, it has no 2D in its name.
     */
    public static final PlotModelTag PLOT_TICKMARK = new PlotModelTag("PLOT_TICKMARK"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_TITLE_CONTAINER = new PlotModelTag("PLOT_2D_TITLE_CONTAINER"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_TITLE = new PlotModelTag("PLOT_2D_TITLE"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_CAPTION_CONTAINER = new PlotModelTag("PLOT_2D_CAPTION_CONTAINER"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_CAPTION = new PlotModelTag("PLOT_2D_CAPTION"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_LEGEND = new PlotModelTag("PLOT_2D_LEGEND"); //$NON-NLS-1$
    public static final PlotModelTag PLOT_2D_LEGEND_ENTRY = new PlotModelTag("PLOT_2D_LEGEND_ENTRY"); //$NON-NLS-1$

    /**
     * Private, so no tags can exist beyond these constants.
     */
    private PlotModelTag(String name) {
        super(name);
    }
}
