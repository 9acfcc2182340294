package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;
import com.tallezo.mathdoc.model.WmiAttributeSet;

/**
 * A model of a plot or of one of its parts.
 */
public interface PlotModel {

    WmiAttributeSet getAttributesForRead() throws WmiNoReadAccessException;
}
