/*
 * Maps each plot tag to a Dag builder and dispatches a model to the builder of its tag. The map is
 * filled once, in a static block, from a flat array of tag and builder pairs. The default builder
 * recurses into children back through toDag. A tag with no entry gives a null Dag, which the
 * parent's childrenToDags skips.
 */
package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.Plot2DAxisModel;
import com.tallezo.mathdoc.model.plot.PlotModelTag;

import java.util.HashMap;

/**
 * Finds the Dag builder of each plot model by its tag.
 */
public class PlotModelDagFactory
{
    /**
     * Filled only by the static block below.
     */
    private static HashMap BUILDERS = new HashMap();
    /**
     * Holds tag and builder pairs one after the other, so its length must stay even; an odd length
     * makes the loop read past the end.
     */
    private static Object[] BUILDER_MAP = new Object[] {
        PlotModelTag.PLOT_2D, new PlotModelDagBuilder(),
        PlotModelTag.PLOT_2D_VIEW, new PlotViewModelDagBuilder(),
        PlotModelTag.PLOT_2D_AXIS, new AxisDagBuilder(),
        PlotModelTag.PLOT_2D_STATIC_FRAME, new PlotDefaultModelDagBuilder(),
        PlotModelTag.PLOT_2D_ANIMATION_FRAME, new PlotDefaultModelDagBuilder(),
        PlotModelTag.PLOT_2D_LEGEND_ENTRY, new PlotDefaultModelDagBuilder(),
        PlotModelTag.PLOT_2D_CURVES, new PlotDefaultModelDagBuilder("CURVES"), //$NON-NLS-1$
        PlotModelTag.PLOT_2D_POINTS, new PlotDefaultModelDagBuilder("POINTS"), //$NON-NLS-1$
        PlotModelTag.PLOT_2D_POLYGONS, new PlotDefaultModelDagBuilder("POLYGONS"), //$NON-NLS-1$
        PlotModelTag.PLOT_2D_TITLE, new PlotDefaultModelDagBuilder("TITLE"), //$NON-NLS-1$
        PlotModelTag.PLOT_2D_CAPTION, new PlotDefaultModelDagBuilder("CAPTION"), //$NON-NLS-1$
        PlotModelTag.PLOT_2D_LEGEND, new PlotDefaultModelDagBuilder("LEGEND"), //$NON-NLS-1$
    };

    static {
        for ( int i = 0; i < BUILDER_MAP.length; i += 2 ) {
            BUILDERS.put(BUILDER_MAP[i], BUILDER_MAP[i + 1]);
        }
    }

    /**
     * @return the model's Dag from the builder of its tag, or null for a tag without one
     */
    public static Dag toDag(AbstractPlotModel model, int origin, int mode) throws WmiNoReadAccessException
    {
        // A tag missing from the map, such as a tickmark's, falls through to null here.
        PlotDefaultModelDagBuilder builder = (PlotDefaultModelDagBuilder)BUILDERS.get(model.getTag());
        return builder == null ? null : builder.toDag(model, origin, mode);
    }

    /**
     * Builds _AXIS[n](args...), n the axis index plus one; null when there are no arguments.
     */
    static class AxisDagBuilder extends PlotDefaultModelDagBuilder
    {
        protected Dag createDag(AbstractPlotModel model, Dag[] args)
        {
            // An axis with no children and no font of its own gives no arguments, so it is left
            // out of its parent's Dag.
            if ( args.length == 0 )
                return null;
            // Builds the indexed name _AXIS[n]. For the x axis, at index 0, n is 1, which gives
            // the _AXIS[1](FONT(...)) that the animation test expects.
            Dag head = Dag.createDag(Dag.INDEXED_NAME, new Dag[] {
                DagUtil.createNameDag("_AXIS"), //$NON-NLS-1$
                DagUtil.createIntDag(((Plot2DAxisModel)model).getAxis().getIndex() + 1)
            }, null, false);
            return DagUtil.createFunctionDag(head, args);
        }
    }
}
