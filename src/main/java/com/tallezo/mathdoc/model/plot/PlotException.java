package com.tallezo.mathdoc.model.plot;

/**
 * An error in a plot model.
 */
public class PlotException extends Exception {

    public PlotException(String message) {
        super(message);
    }
}
