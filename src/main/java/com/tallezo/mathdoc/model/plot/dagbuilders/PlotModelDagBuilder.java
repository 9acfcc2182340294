package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.exception.WmiErrorLog;
import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;
import com.tallezo.mathdoc.model.plot.AbstractPlotFrameTitleModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.Plot2DCanvasModel;
import com.tallezo.mathdoc.model.plot.Plot2DCaptionContainerModel;
import com.tallezo.mathdoc.model.plot.Plot2DModel;
import com.tallezo.mathdoc.model.plot.Plot2DTitleContainerModel;
import com.tallezo.mathdoc.model.plot.PlotAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotException;
import com.tallezo.mathdoc.model.plot.PlotModel;
import com.tallezo.mathdoc.model.plot.PlotModelTag;
import com.tallezo.mathdoc.model.plot.PlotTopLevelAttributeSet;

import java.util.ArrayList;

// Converts a Plot2DModel into a PLOT Dag
public class PlotModelDagBuilder extends PlotDefaultModelDagBuilder
{
    /**
     * Produces a PLOT Dag object for the specified Plot2DModel object and all of
     * its titles, captions, legend, frames and view.
     *
     * @param  model   the Plot2DModel object to use in producing the Dag
     * @param  origin  the context in which the resulting Dag will be used
     * @param  mode    how the resulting Dag will be used
     * @return  a PLOT function Dag representing this model
     */
    public Dag toDag(AbstractPlotModel model, int origin, int mode) throws WmiNoReadAccessException
    {
        ArrayList copy = new ArrayList();
        // Only Plot2DModel is accepted; any other model fails the cast. Frames and the view are
        // read from the canvas, while titles, captions and the legend are read from the plot
        // itself.
        Plot2DModel plotModel = (Plot2DModel)model;
        Plot2DCanvasModel canvasModel = plotModel.getCanvasModel();
        Dag[] titleDags = null;
        Dag[] captionDags = null;
        Dag plotTitleDag = null;
        Dag plotCaptionDag = null;
        Dag legendDag = null;
        Dag legendStyleDag = null;
        
        // find any 2D titles/captions that are top level and place them in an animation list
        for ( int c = 0; c < plotModel.getChildCount(); c++ ) {
            WmiModel child = plotModel.getChild(c);
            if ( child.getTag() == PlotModelTag.PLOT_2D_TITLE_CONTAINER ) { // there are per frame titles
                Plot2DTitleContainerModel titleContainer = (Plot2DTitleContainerModel)child;
                // Per-frame titles are indexed by frame number minus one, so frame 1 goes to slot
                // 0. A later title container replaces the array built from an earlier one.
                titleDags  = new Dag[titleContainer.getChildCount()];
                for ( int c2 = 0; c2 < titleContainer.getChildCount(); c2++ ) {
                    WmiModel frameTitle = titleContainer.getChild(c2);
                    if ( frameTitle.getTag() == PlotModelTag.PLOT_2D_TITLE ) {
                        AbstractPlotFrameTitleModel aptm = (AbstractPlotFrameTitleModel)frameTitle;
                        Dag dag = PlotModelDagFactory.toDag(aptm, origin, mode);
                        int idx = aptm.getFrameNumber() - 1;
                        // A frame number may exceed the child count, and the array then grows to
                        // twice the index. With 3 titles and frame number 5, idx is 4 and the new
                        // length is 8. Unfilled slots stay null and are skipped when frames are
                        // built.
                        if ( idx >= titleDags.length ) {
                            Dag[] resizedArray = new Dag[idx*2];
                            System.arraycopy(titleDags, 0, resizedArray, 0, titleDags.length);
                            titleDags = resizedArray;
                        }
                        titleDags[idx] = dag;
                    }
                }
            } else if ( child.getTag() == PlotModelTag.PLOT_2D_CAPTION_CONTAINER ) {
                Plot2DCaptionContainerModel captionContainer = (Plot2DCaptionContainerModel)child;
                // Same layout as the title array: the slot is the frame number minus one.
                captionDags  = new Dag[captionContainer.getChildCount()];
                for ( int c2 = 0; c2 < captionContainer.getChildCount(); c2++ ) {
                    WmiModel frameCaption = captionContainer.getChild(c2);
                    if ( frameCaption.getTag() == PlotModelTag.PLOT_2D_CAPTION ) {
                        AbstractPlotFrameTitleModel aptm = (AbstractPlotFrameTitleModel)frameCaption;
                        Dag dag = PlotModelDagFactory.toDag(aptm, origin, mode);
                        int idx = aptm.getFrameNumber() - 1;
                        if ( idx >= captionDags.length ) {
                            Dag[] resizedArray = new Dag[idx*2];
                            System.arraycopy(captionDags, 0, resizedArray, 0, captionDags.length);
                            captionDags = resizedArray;
                        }
                        captionDags[idx] = dag;
                    }
                }
            }  else if ( child.getTag() == PlotModelTag.PLOT_2D_TITLE ) {
                // A title, caption or legend outside a container applies to the whole plot; if
                // several exist, the last one wins.
                plotTitleDag = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
            }  else if ( child.getTag() == PlotModelTag.PLOT_2D_CAPTION ) {
                plotCaptionDag = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
            }  else if ( child.getTag() == PlotModelTag.PLOT_2D_LEGEND ) {
                legendDag = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
                // The legend style needs the plot itself because the legend position is a
                // top-level plot attribute.
                legendStyleDag = createLegendStyleDags(plotModel, (PlotModel)child);
            }
        }
        
        ArrayList frameList = new ArrayList();
        Dag staticFrame = null;
        Dag view = null;
        
        //find any animation frames top level and place them in an animation list
        for ( int c = 0; c < canvasModel.getChildCount(); c++ ) {
            WmiModel child = canvasModel.getChild(c);
            if ( child.getTag() == PlotModelTag.PLOT_2D_ANIMATION_FRAME ) {
                frameList.add(PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode));
            } else if ( child.getTag() == PlotModelTag.PLOT_2D_STATIC_FRAME ) {
                // Only the first static frame is kept; later ones are logged and dropped.
                if ( staticFrame != null ) {
                    WmiErrorLog.log(new PlotException("Plot save error:More than one static frame found in plot model. Ignoring.")); //$NON-NLS-1$
                } else {
                    staticFrame = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
                }
            } else if ( child.getTag() == PlotModelTag.PLOT_2D_VIEW ) {
                // Likewise only the first view is kept.
                if ( view != null ) {
                    WmiErrorLog.log(new PlotException("Plot save error:More than one view found in plot model. Ignoring.")); //$NON-NLS-1$
                } else {
                    view = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
                }
            }
        }

        // find generic plotModel options
        Dag[] args = attributesToDags(model, origin, mode);

        // This is a capacity hint only; the list still grows if more arguments are added.
        int expectedSize = 3;
        if ( staticFrame != null )
            expectedSize += staticFrame.getLength();
        if ( view != null ) 
            expectedSize += view.getLength();
        if ( args != null )
            expectedSize += args.length;
        copy.ensureCapacity(expectedSize);
        
        if ( frameList.size() > 0 ) {
            ArrayList axisDags = new ArrayList();
            // The view Dag is changed in place, so removed _AXIS entries are not written again
            // when the view children are copied below.
            if ( view != null ) { // need to pull the _AXIS functions out of the view and put them into the animation command properly
                for ( int c = 0; c < view.getLength(); c++ ) {
                    Dag viewArg = view.getChild(c);
                    if ( DagUtil.isFunction(viewArg) && viewArg.getLength() > 0) {
                        Dag func = viewArg.getChild(0);
                        // Matches only a function whose first child is an indexed name and whose own
                        // first child carries the data _AXIS.
                        if (func.getType() == Dag.INDEXED_NAME && func.getLength() > 0) {
                            Dag funcName = func.getChild(0);
                            if ( funcName.getData().equals("_AXIS")) {
                                axisDags.add(viewArg);
                                // removeChild shifts later children down, so the index steps back
                                // to examine the child that moved into this slot.
                                view.removeChild(c);
                                c--;
                            }
                        }
                    }
                }
            }
            // need to add a function here to control frames
            Dag[] frames = new Dag[frameList.size()];
            for ( int f = 0; f < frameList.size(); f ++ ) { // append the different dags
                Dag frame = (Dag)frameList.get(f);
                // Each frame list holds the static entries, then the frame's own entries, then its
                // title and caption, and on the last frame the axes.
                ArrayList frameArgs = new ArrayList();
                if ( staticFrame != null ) { // add static frame args to each animate frame
                    for ( int s = 0; s < staticFrame.getLength(); s ++ ) 
                        frameArgs.add(staticFrame.getChild(s));
                }
                for ( int x = 0; x < frame.getLength(); x ++ ) 
                    frameArgs.add(frame.getChild(x));
                // Frame f takes the title with frame number f+1; a frame without one gets none.
                if ( titleDags != null && titleDags.length > f && titleDags[f] != null ) {
                    frameArgs.add(titleDags[f]);
                }
                if ( captionDags != null && captionDags.length > f && captionDags[f] != null ) {
                    frameArgs.add(captionDags[f]);
                }
                if ( f == frameList.size()-1 ) { // only need to include AXES once - on last frame
                    for ( int d = 0; d < axisDags.size(); d ++ )
                        frameArgs.add(axisDags.get(d));
                }
                // Each frame becomes a list, giving ANIMATE([...], [...], ...) with one list per
                // animation frame.
                frames[f] = DagUtil.createListDag((Dag[])frameArgs.toArray(new Dag[frameArgs.size()]));
            }
            copy.add(DagUtil.createFunctionDag("ANIMATE", frames)); //$NON-NLS-1$
        } else if ( staticFrame != null ) {
            for ( int s = 0; s < staticFrame.getLength(); s  ++ ) 
                copy.add(staticFrame.getChild(s));
        }
        if ( view != null ) {
            for ( int s = 0; s < view.getLength(); s  ++ ) 
                copy.add(view.getChild(s));
        }
        if ( plotTitleDag != null ) {
            copy.add(plotTitleDag);
        }
        if ( plotCaptionDag != null ) {
            copy.add(plotCaptionDag);
        }
        if ( legendDag != null ) {
            copy.add(legendDag);
        }
        if ( legendStyleDag != null ) {
            copy.add(legendStyleDag);
        }
        // Null option entries are skipped.
        if ( args != null )
            for ( int c = 0; c < args.length; c++ )
                if ( args[c] != null )
                    copy.add(args[c]);

        // Argument order is ANIMATE or the static content, then view entries, title, caption,
        // legend, legend style and finally the plot options.
        return DagUtil.createFunctionDag("PLOT", (Dag[])copy.toArray(new Dag[copy.size()])); //$NON-NLS-1$
    }

    /**
     * Create a Dag of the form:
     * _LEGENDSTYLE( _LOCATION( position ), font option )
     * 
     * Returns null if the legend position is the default and the legend font is inherited.
     * 
     * @param  plotModel  Containing plot2D model, used to get the top-level position attribute
     * @param  legend  Legend child of the plot
     * @return  Dag for the LEGENDSTYLE function, or null
     * @throws WmiNoReadAccessException
     */
    private Dag createLegendStyleDags(Plot2DModel plotModel, PlotModel legend)
        throws WmiNoReadAccessException
    {
        Dag legendStyle = null;
        PlotAttributeSet legendAttributes = (PlotAttributeSet) legend.getAttributesForRead();
        
        // first get the LEGEND_POSITION, which come from the global attributes
        String legendPositionString = PlotTopLevelAttributeSet.LEGEND_POSITION_KEY.
            getStringValue(plotModel.getAttributesForRead());
        Dag positionDag = null;
        // _BOTTOM is the default position and writes no _LOCATION. Any other value, such as _TOP,
        // gives _LOCATION(_TOP).
        if ( ! "_BOTTOM".equals(legendPositionString) ) { //$NON-NLS-1$
            Dag positionPairs[] = new Dag[1];
            positionPairs[0] = DagUtil.createNameDag(legendPositionString);
            positionDag = DagUtil.createFunctionDag("_LOCATION", positionPairs); //$NON-NLS-1$
        }

        // next get the font attributes of the legend
        Dag fontDag = null;
        // A font option is written when family, style or size is set on the legend itself rather
        // than inherited.
        if ( ! legendAttributes.isInherited(GfxAttributeKeys.FONTFAMILY_KEY) ||
               ! legendAttributes.isInherited(GfxAttributeKeys.FONTSTYLE_KEY) ||
               ! legendAttributes.isInherited(GfxAttributeKeys.FONTSIZE_KEY) ) {
            PlotAttributeSetDagBuilder factory = PlotAttributeSetDagBuilder.getInstance();
            fontDag = factory.toDag(legendAttributes, 
                GfxAttributeKeys.FONTFAMILY_KEY, 11, 0);
        }
        
        // For example, position _TOP with an inherited font gives _LEGENDSTYLE(_LOCATION(_TOP)).
        // _BOTTOM with an inherited font gives null, and no legend style is written.
        if ( positionDag != null || fontDag != null ) {
            ArrayList args = new ArrayList();
            if ( positionDag != null ) args.add(positionDag);
            if ( fontDag     != null ) args.add(fontDag);
            legendStyle = DagUtil.createFunctionDag("_LEGENDSTYLE", (Dag[])args.toArray(new Dag[0])); //$NON-NLS-1$
        }
        return legendStyle;
    }
}
