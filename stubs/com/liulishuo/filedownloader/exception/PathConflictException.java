// Stand-in for com.liulishuo.filedownloader:library (PathConflictException): the exception type this project checks for.
package com.liulishuo.filedownloader.exception;

/** Thrown when another task is already downloading to the same path. */
public class PathConflictException extends IllegalAccessException {
    public PathConflictException(String message) {
        super(message);
    }
}
