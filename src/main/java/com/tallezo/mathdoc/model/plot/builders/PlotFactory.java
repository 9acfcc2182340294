package com.tallezo.mathdoc.model.plot.builders;

import com.tallezo.client.dag.Dag;
import com.tallezo.mathdoc.exception.WmiNoWriteAccessException;
import com.tallezo.mathdoc.model.WmiMathDocumentModel;
import com.tallezo.mathdoc.model.WmiParagraphModel;
import com.tallezo.mathdoc.model.WmiTextModel;
import com.tallezo.mathdoc.model.math.WmiMathContext;

public class PlotFactory {

    /**
     * Creates a paragraph holding the Dag's text as a text model in the context's font. The
     * text of a string or a name is its data; any other Dag gives its printed form.
     *
     * @param flag not read by this model
     */
    public static WmiParagraphModel createTypesetParagraph(WmiMathDocumentModel doc, Dag dag, WmiMathContext ctx, boolean flag)
            throws WmiNoWriteAccessException {
        WmiTextModel text = new WmiTextModel(doc, dag.getData() instanceof String ? (String) dag.getData() : dag.toString());
        text.addAttributes(ctx.getFontAttributes());
        WmiParagraphModel paragraph = new WmiParagraphModel(doc);
        paragraph.appendChild(text);
        return paragraph;
    }
}
