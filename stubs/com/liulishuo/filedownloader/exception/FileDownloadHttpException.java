// Stand-in for com.liulishuo.filedownloader:library (FileDownloadHttpException): the exception type this project checks for.
package com.liulishuo.filedownloader.exception;

/** Thrown when the server answered with an unexpected HTTP status. */
public class FileDownloadHttpException extends java.io.IOException {
    public FileDownloadHttpException(String message) {
        super(message);
    }
}
