package com.tallezo.mathdoc.exception;

/**
 * Thrown when a model cannot be given update access.
 */
public class WmiNoUpdateAccessException extends Exception {
}
