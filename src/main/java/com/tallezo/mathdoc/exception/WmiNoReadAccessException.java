package com.tallezo.mathdoc.exception;

/**
 * Thrown when a model cannot be given read access.
 */
public class WmiNoReadAccessException extends Exception {
}
