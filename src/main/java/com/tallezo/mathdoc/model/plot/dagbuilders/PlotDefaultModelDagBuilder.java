package com.tallezo.mathdoc.model.plot.dagbuilders;

import com.tallezo.client.dag.Dag;
import com.tallezo.client.dag.DagUtil;
import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.WmiModel;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.math.WmiMathModel;
import com.tallezo.mathdoc.model.plot.AbstractPlotModel;
import com.tallezo.mathdoc.model.plot.PlotAttributeSet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the Dag of a plot model: NAME(children..., options...) when the builder has a function
 * name, else a plain sequence of the children and options.
 */
public class PlotDefaultModelDagBuilder
{
    private String functionName;

    public PlotDefaultModelDagBuilder()
    {
        this(null);
    }

    public PlotDefaultModelDagBuilder(String functionName)
    {
        this.functionName = functionName;
    }

    public Dag toDag(AbstractPlotModel model, int origin, int mode) throws WmiNoReadAccessException
    {
        ArrayList args = new ArrayList();
        Dag[] children = childrenToDags(model, origin, mode);
        if ( children != null )
            args.addAll(Arrays.asList(children));
        Dag[] options = attributesToDags(model, origin, mode);
        if ( options != null )
            args.addAll(Arrays.asList(options));
        return createDag(model, (Dag[])args.toArray(new Dag[args.size()]));
    }

    /**
     * Wraps the arguments in the function, or in a sequence when there is no function name.
     */
    protected Dag createDag(AbstractPlotModel model, Dag[] args)
    {
        if ( functionName == null )
            return Dag.createDag(Dag.SEQUENCE, args, null, false);
        return DagUtil.createFunctionDag(functionName, args);
    }

    /**
     * Plot children give their Dags through the factory, a paragraph its text as a string, and
     * math its Dag. Returns null when there are none.
     */
    protected Dag[] childrenToDags(AbstractPlotModel model, int origin, int mode)
        throws WmiNoReadAccessException
    {
        ArrayList dags = new ArrayList();
        for ( int c = 0; c < model.getChildCount(); c++ ) {
            WmiModel child = model.getChild(c);
            Dag dag = null;
            if ( child instanceof AbstractPlotModel )
                dag = PlotModelDagFactory.toDag((AbstractPlotModel)child, origin, mode);
            else if ( child instanceof WmiParagraphModel )
                dag = DagUtil.createStringDag(((WmiParagraphModel)child).getAllText());
            else if ( child instanceof WmiMathModel )
                dag = ((WmiMathModel)child).toDag();
            if ( dag != null )
                dags.add(dag);
        }
        return dags.size() > 0 ? (Dag[])dags.toArray(new Dag[dags.size()]) : null;
    }

    /**
     * The model's font option when its font is set on the model itself, else null.
     */
    public Dag[] attributesToDags(AbstractPlotModel model, int origin, int mode)
        throws WmiNoReadAccessException
    {
        Dag fontDag = new PlotAttributeSetDagBuilder.FontOptionDagBuilder().createDag(
            (PlotAttributeSet)model.getAttributesForRead(), origin, mode);
        return fontDag == null ? null : new Dag[] { fontDag };
    }
}
