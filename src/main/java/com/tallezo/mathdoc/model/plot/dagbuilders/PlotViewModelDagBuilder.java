/*
 * Turns a 2D plot view model into PLOT Dag fragments. attributesToDags gathers every PLOT_2D_AXIS
 * model below the view and builds an AXESTICKS option and then an AXESLABELS option, each left out
 * when it carries only defaults. childrenToDags puts a VIEW range function ahead of the child Dags
 * from the superclass. getDagsForTickmarks picks the tick form for one axis: the default name, a
 * count, a spacing function or an explicit tickmark sequence. createViewFunctionString gives the
 * same VIEW function as text.
 */
package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.exception.WmiErrorLog;
import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiModelUtil;
import com.tallezo.mathdoc.model.WmiTextModel;
import com.tallezo.mathdoc.model.graphics.GfxAttributeKeys;
import com.tallezo.mathdoc.model.math.WmiMathModel;
import com.tallezo.mathdoc.model.plot.AbstractPlot2DAxisMarkerModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.Plot2DAxisModel;
import com.tallezo.mathdoc.model.plot.Plot2DViewModel;
import com.tallezo.mathdoc.model.plot.PlotAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotAxisAttributeSet;
import com.tallezo.mathdoc.model.plot.PlotModelTag;
import com.tallezo.mathdoc.model.plot.PlotTickmarkAttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PlotViewModelDagBuilder extends PlotDefaultModelDagBuilder
{
    /**
     * Function names for the two axis options built by attributesToDags.
     */
    private static final String AXESLABELS = "AXESLABELS"; //$NON-NLS-1$
    private static final String AXESTICKS = "AXESTICKS"; //$NON-NLS-1$
    
    /**
     * Creates a sequence Dag from the given tickmark models, with one entry per tickmark:
     * either the tickmark position, or a pair of the position and its label.
     * An empty list gives the integer 0.
     * 
     * @param tickmarkModels  A list of PlotTickmarkModel objects.
     * @return a Dag object representing the tickmarks.
     */
    public static Dag getDagForTickmarkModels(ArrayList tickmarkModels)
        throws WmiNoReadAccessException
    {
        Dag dag = null;
        
        if ( tickmarkModels.size() == 0 )
            dag = DagUtil.createIntDag(0);
        else if ( tickmarkModels.size() > 0 ){
            Dag[] entries = new Dag[tickmarkModels.size()];
            Dag positionDag;
            boolean hasLabel = false;
            AbstractPlotModel tmm;
            PlotTickmarkAttributeSet ptas;
            for ( int c = 0; c < entries.length; c++ ) {
                // Reset for each tickmark, so one labelled entry does not turn the following
                // entries into pairs.
                hasLabel = false;
                tmm = (AbstractPlotModel)tickmarkModels.get(c);
                ptas = (PlotTickmarkAttributeSet)tmm.getAttributesForRead();

                Object labelObj = ptas.getLabel();
                // A tickmark counts as labelled only if its label is non-null and not the string
                // _#_; otherwise its entry is just the position as a double Dag.
                if ( labelObj != null && !"_#_".equals(labelObj)) { 
                    hasLabel = true;
                }
                double pos = ptas.getValue();
                positionDag = DagUtil.createDoubleDag(pos);
                if ( hasLabel ) { 
                    Dag labelDag = null;
                    // A label stored as a Dag is used as it is; any other object goes through
                    // String.valueOf, so an Integer label 5 becomes the string Dag "5".
                    if ( labelObj instanceof Dag ) {
                        labelDag = (Dag)labelObj;
                    }
                    else {
                        labelDag = DagUtil.createStringDag(String.valueOf(labelObj));
                    }
                    entries[c] = Dag.createDag(Dag.PAIR, new Dag[] {positionDag, labelDag}, null, false);
                } else {
                    entries[c] = positionDag;
                }
            }
            // Entries keep the order of tickmarkModels, so the sequence reads in the same order
            // the tickmarks were collected.
            dag = Dag.createDag(Dag.SEQUENCE, entries, null, false);
        }
        return dag;
    }
    
    /**
     * Returns null rather than an empty array when neither option is produced, and
     * PlotModelDagBuilder.toDag checks for null before copying the options. When both are present,
     * AXESTICKS comes before AXESLABELS.
     */
    public Dag[] attributesToDags(AbstractPlotModel model, int origin, int mode) 
        throws WmiNoReadAccessException
    {
        Dag[] superDags = null;
        ArrayList axisModels = new ArrayList();
        WmiModelUtil.collectModels(model, PlotModelTag.PLOT_2D_AXIS, axisModels);
        
        ArrayList copy = new ArrayList();

        // Both option builders share the same axis list, collected once from the model's subtree.
        Dag optionDag = createAxestickDag((Plot2DViewModel)model, axisModels);
        if ( optionDag != null )
            copy.add(optionDag);
        optionDag = createAxeslabelsDag((Plot2DViewModel)model, axisModels, origin, mode);
        if ( optionDag != null )
            copy.add(optionDag);

        if ( copy.size() > 0 ) 
            superDags = (Dag[])copy.toArray(new Dag[0]);

        return superDags;
    }
    
    protected Dag[] childrenToDags(AbstractPlotModel model, int origin, int mode) 
        throws WmiNoReadAccessException
    {
        ArrayList copy = new ArrayList();

        // The VIEW function goes first, ahead of the superclass child Dags, and is absent when no
        // range has been calculated.
        Dag viewDag = createViewFunction((Plot2DViewModel)model);
        if ( viewDag != null ) {
            copy.add(viewDag);
        }        
        Dag[] dags = super.childrenToDags(model, origin, mode);
        if ( dags != null ) {
            for( int c = 0; c < dags.length; c++ ) {
                copy.add(dags[c]);
            }
        }
        // Null instead of an empty array when there is neither a VIEW nor any child Dag.
        return copy.size() > 0 ? (Dag[])copy.toArray(new Dag[0]) : null;
    }
    
    private Dag createAxeslabelsDag(Plot2DViewModel viewModel, List axisModels, int origin, int mode) 
        throws WmiNoReadAccessException
    {
        // One empty string Dag fills both label slots, so an axis with no label content still
        // takes its place in the argument order.
        Dag empty = DagUtil.createStringDag(""); //$NON-NLS-1$
        Dag[] args = new Dag[] {
            empty, 
            empty 
        };
        // Label and direction slots are indexed by the axis index from getAxis().getIndex(), which
        // must be 0 or 1 to fit these two-element arrays.
        Dag[] directionDags = new Dag[] { null, null };
        
        boolean[] areLabelsEmpty = new boolean[axisModels.size()];
        // Starts every axis as empty, so an axis whose label content is null or is neither math
        // nor text stays empty.
        Arrays.fill(areLabelsEmpty, true);
        WmiModel axisLabel = null;
        Plot2DAxisModel pam = null;
        for ( Iterator iter = axisModels.iterator(); iter.hasNext() ; ) {
            pam = (Plot2DAxisModel)iter.next();
            int axisIndex = pam.getAxis().getIndex();
            PlotAxisAttributeSet pas = (PlotAxisAttributeSet)pam.getAttributesForRead();
            axisLabel = pam.getLabelContent();
            if ( axisLabel != null ) {
                // A math label counts as present whatever it holds, while a text label counts as
                // empty when its text is "", even though its string Dag is still stored.
                if ( axisLabel instanceof WmiMathModel ) {
                    args[axisIndex] = ((WmiMathModel)axisLabel).toDag();
                    areLabelsEmpty[axisIndex] = false;
                } else if ( axisLabel instanceof WmiTextModel ) {
                    String text = ((WmiTextModel)axisLabel).getAllText();
                    areLabelsEmpty[axisIndex] = text.length() == 0;
                    // constructor needs string Dag
                    args[axisIndex] = DagUtil.createStringDag(text);
                }
            }
            
            // A direction is recorded for every axis, whether or not it has a label.
            directionDags[axisIndex] = DagUtil.createNameDag(
                PlotAxisAttributeSet.LABELDIRECTION_KEY.getStringValue(pas)
            );
        }
        
        // The font comes from pam, the last axis model visited by the loop above.
        Dag fontDag = createAxislabelFontDag(pam);
        
        boolean isLabelEmpty = true;
        // Stays true only if every axis label is empty; the loop stops at the first non-empty one,
        // so [true, false] gives false.
        for (int i = 0; isLabelEmpty && i < areLabelsEmpty.length; i++) {
            isLabelEmpty &= areLabelsEmpty[i];
        }
 
        Dag axeslabels = null; 
        ArrayList argList = new ArrayList();
        // put actual labels and font together:
        for (int i = 0; i < args.length; i++){
            // Argument order is labels, then font, then directions, e.g. AXESLABELS(xLabel,
            // yLabel, font, xDir, yDir).
            if ( args[i] != null )
                argList.add(args[i]);
        }
        // add font descriptor if supplied
        if ( fontDag     != null ) argList.add(fontDag);
        for (int i = 0; i < directionDags.length; i++){
            if ( directionDags[i] != null )
                argList.add(directionDags[i]);
        }
        // When all labels are empty, no AXESLABELS is written even if a font or directions were
        // found.
        if ( !isLabelEmpty && argList.size() > 0 ) { 
            axeslabels = DagUtil.createFunctionDag(AXESLABELS, (Dag[])argList.toArray(new Dag[argList.size()]));
        }
        return axeslabels;        
    }

    private Dag createAxestickDag(Plot2DViewModel viewModel, ArrayList axisMarkerModels) 
        throws WmiNoReadAccessException
    {
        Dag result = null;
        // Slots are sized by the number of axis models but filled by each axis's dimension from
        // its attribute set.
        Dag[] args = new Dag[axisMarkerModels.size()];
        boolean defaultArgs = true;
    
        PlotAxisAttributeSet pas = null;
        for ( Iterator iter = axisMarkerModels.iterator(); iter.hasNext() ; ) {
            AbstractPlot2DAxisMarkerModel pamm = (AbstractPlot2DAxisMarkerModel)iter.next();
            pas = (PlotAxisAttributeSet)pamm.getAttributesForRead();
            int argIndex = pas.getAxisDimension();
            args[argIndex] = getDagsForTickmarks(pamm, true);
            // Remains true only if every axis yields DEFAULT_NAME_DAG; with no axes it stays true.
            defaultArgs &= PlotAttributeSet.DEFAULT_NAME_DAG.equals(args[argIndex]);
        }
        
        Dag fontDag = new PlotAttributeSetDagBuilder.FontOptionDagBuilder().createDag(pas, 11, 0);
        // Reads as (!defaultArgs && args.length > 0) || fontDag != null, so a font alone forces
        // AXESTICKS even when every axis uses default ticks.
        if ( !defaultArgs && args.length > 0 || fontDag != null ) {
            Dag[] subArgs = args;          
            if ( fontDag != null ) {
                // we need to add FONT option to sub list
                subArgs = new Dag[args.length + 1];
                System.arraycopy(args, 0, subArgs, 0, args.length);
                subArgs[subArgs.length-1] = fontDag;    
            }
            result = DagUtil.createFunctionDag(AXESTICKS, subArgs);
        }
        return result;
    }
    
    public static Dag getDagsForTickmarks(AbstractPlot2DAxisMarkerModel pammAxis, boolean translateToDefault) 
        throws WmiNoReadAccessException
    {
        Dag dag = null;
        
        // Reads through getAttributes, not getAttributesForRead as the other builders here do.
        PlotAxisAttributeSet pattrs = (PlotAxisAttributeSet)pammAxis.getAttributes();
        int number = pattrs.getTickNumber();
        // A tick number of -1 means default ticks: it becomes the default name Dag when
        // translateToDefault is set, otherwise null. Zero or more is written as an integer count,
        // and anything below -1 goes to the spacing path.
        if ( number == -1 ) {
            if ( translateToDefault )
                dag = PlotAttributeSet.DEFAULT_NAME_DAG;            
        } else if ( number >= 0 ) {
            dag = DagUtil.createIntDag(number);
        }
        else { // tickspacing may be provided
            // A missing or unparsable spacing leaves 0, which sends control to the explicit
            // tickmark branch.
            double spacing = 0;
            String spacingString = pattrs.getTickspacing();
            if ( spacingString != null && spacingString.length() > 0 ) {
                try { 
                    spacing = Double.parseDouble(spacingString);
                } catch ( java.lang.NumberFormatException e ) { }
            }
            if ( spacing != 0 ) {
                // Offset defaults to 0 when missing or unparsable; e.g. spacing "0.5" with no
                // offset gives _SPACING(0.5, 0.0).
                double fixed = 0;

                spacingString = pattrs.getTickfixed();
                if ( spacingString != null && spacingString.length() > 0 ) {
                    try { 
                        fixed = Double.parseDouble(spacingString);
                    } catch ( java.lang.NumberFormatException e ) { }
                }
                Object symbolObj = pattrs.getTickspacingsymbol();
                // A symbol stored as a Dag selects _SYMBOLSPACING(symbol, value, spacing, fixed),
                // with value defaulting to 1 when missing or unparsable.
                if ( symbolObj instanceof Dag ) {
                    double value = 1;
                    spacingString = pattrs.getTicksymbolvalue();
                    if ( spacingString != null && spacingString.length() > 0 ) {
                        try { 
                            value = Double.parseDouble(spacingString);
                        } catch ( java.lang.NumberFormatException e ) { }
                    }
                    dag = DagUtil.createFunctionDag("_SYMBOLSPACING", //$NON-NLS-1$
                        new Dag[] { (Dag)symbolObj, DagUtil.createDoubleDag(value), DagUtil.createDoubleDag(spacing), DagUtil.createDoubleDag(fixed)}
                    );
                } else { // regular call
                    dag = DagUtil.createFunctionDag("_SPACING", //$NON-NLS-1$
                        new Dag[] { DagUtil.createDoubleDag(spacing), DagUtil.createDoubleDag(fixed)}
                    );
                }
            } else { // no spacing - check for child tickmarks
                ArrayList tickmarkModels = new ArrayList();
                // Collects the axis's PLOT_TICKMARK models, with PLOT_2D_GRIDLINES passed as the
                // extra tag argument; an empty result becomes the integer 0 in
                // getDagForTickmarkModels.
                WmiModelUtil.collectModels( pammAxis, PlotModelTag.PLOT_TICKMARK, tickmarkModels, PlotModelTag.PLOT_2D_GRIDLINES);
                dag = getDagForTickmarkModels(tickmarkModels);
            }
        }        
        return dag;
    }
    
    private Dag createAxislabelFontDag(AbstractPlot2DAxisMarkerModel model) throws WmiNoReadAccessException {
        Dag result = null;
        PlotAxisAttributeSet attrs = (PlotAxisAttributeSet)model.getAttributes();
        
        // Returns null when all three label font keys are inherited, meaning no label font was set
        // on the axis.
        if ( !attrs.isInherited(PlotAxisAttributeSet.LABELFONTFAMILY_KEY) ||
               !attrs.isInherited(PlotAxisAttributeSet.LABELFONTSTYLE_KEY) ||
               !attrs.isInherited(PlotAxisAttributeSet.LABELFONTSIZE_KEY) ) {
            // a label font attribute is set, need to return font specifier
            
            // copy labelfont to real font attributes
            attrs.setFontfamily(attrs.getLabelFontfamily());
            // Copies each label font value and its inherited flag into the regular font keys of
            // the set returned by getAttributes, so the font builder sees which parts were set
            // explicitly.
            attrs.setInherited(GfxAttributeKeys.FONTFAMILY_KEY,
                attrs.isInherited(PlotAxisAttributeSet.LABELFONTFAMILY_KEY));
            attrs.setFontstyle(attrs.getLabelFontstyle());
            attrs.setInherited(GfxAttributeKeys.FONTSTYLE_KEY,
                    attrs.isInherited(PlotAxisAttributeSet.LABELFONTSTYLE_KEY));
            attrs.setFontsize(attrs.getLabelFontsize());
            attrs.setInherited(GfxAttributeKeys.FONTSIZE_KEY,
                    attrs.isInherited(PlotAxisAttributeSet.LABELFONTSIZE_KEY));

            PlotAttributeSetDagBuilder.FontOptionDagBuilder fontBuilder = 
                new PlotAttributeSetDagBuilder.FontOptionDagBuilder();
            result = fontBuilder.toDag(attrs, 11, 0);
        }
        return result;
    }
    
    /*
     * Only write out the view if a range has been calculated
     */
    private Dag createViewFunction(Plot2DViewModel model) throws WmiNoReadAccessException {
        // The extents are read as [xMin, xMax, yMin, yMax], matching the indexes 0 to 3 used
        // below.
        double[] range = model.getRangeExtents();
        
        Dag rowX, rowY;
        
        // Set when either coordinate has a calculated range; a coordinate without one is written
        // as the default name Dag, e.g. only X over 0..5 gives VIEW(0..5, default).
        boolean toStore = false;
        if ( !model.isRangeCalculated(AbstractPlotModel.PlotCoordinate.X_COORDINATE) ) {
            rowX = PlotAttributeSet.DEFAULT_NAME_DAG;
        } else {
            rowX = DagUtil.createRangeDag(range[0], range[1]);
            toStore = true;
        }
        if ( !model.isRangeCalculated(AbstractPlotModel.PlotCoordinate.Y_COORDINATE) ) {
            rowY = PlotAttributeSet.DEFAULT_NAME_DAG;
        } else {
            rowY = DagUtil.createRangeDag(range[2], range[3]);
            toStore = true;
        }
        Dag dag = null;
        if ( toStore ) { // only store if it differs from the default view
            Dag[] options = new Dag[2];
            options[0] = rowX;
            options[1] = rowY;
            dag = DagUtil.createFunctionDag("VIEW", options); //$NON-NLS-1$
        }
        return dag;
    }
    
    /**
     * The text counterpart of createViewFunction, which also guards against a null range array.
     */
    public static String createViewFunctionString(Plot2DViewModel model) {
        String x = "DEFAULT"; //$NON-NLS-1$
        String y = "DEFAULT"; //$NON-NLS-1$
        try {
            double[] range = model.getRangeExtents();
            // A calculated x range of 0 to 2 gives "0.0..2.0" through Double.toString, so the
            // result is "VIEW(0.0..2.0,DEFAULT)" when y has no range.
            if ( model.isRangeCalculated(AbstractPlotModel.PlotCoordinate.X_COORDINATE) && range != null) {
                x = new StringBuffer().append(Double.toString(range[0])).append("..").append(Double.toString(range[1])).toString(); //$NON-NLS-1$
            }
            if ( model.isRangeCalculated(AbstractPlotModel.PlotCoordinate.Y_COORDINATE) && range != null ) {
                y = new StringBuffer().append(Double.toString(range[2])).append("..").append(Double.toString(range[3])).toString(); //$NON-NLS-1$
            }
        } catch (WmiNoReadAccessException e) {
            // On a read-access failure the error is logged, and any part not yet filled in stays
            // DEFAULT instead of the exception being passed to the caller.
            WmiErrorLog.log(e);
        }
        return new StringBuffer().append("VIEW(").append(x).append(",").append(y).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    }
}
