// Stand-in for com.liulishuo.filedownloader:library (FileDownloadSecurityException): the exception type this project checks for.
package com.liulishuo.filedownloader.exception;

/** Thrown when the download was refused for a security reason. */
public class FileDownloadSecurityException extends Exception {
    public FileDownloadSecurityException(String message) {
        super(message);
    }
}
