package com.tallezo.mathdoc.exception;

/**
 * Thrown when a model cannot be given write access.
 */
public class WmiNoWriteAccessException extends Exception {
}
