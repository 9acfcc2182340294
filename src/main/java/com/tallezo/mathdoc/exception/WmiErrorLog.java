package com.tallezo.mathdoc.exception;

/**
 * The error log: writes each error to standard error.
 */
public class WmiErrorLog {

    public static void log(Throwable error) {
        error.printStackTrace();
    }
}
