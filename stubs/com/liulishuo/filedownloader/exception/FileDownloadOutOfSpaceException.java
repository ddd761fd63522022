// Stand-in for com.liulishuo.filedownloader:library (FileDownloadOutOfSpaceException): the exception type this project checks for.
package com.liulishuo.filedownloader.exception;

/** Thrown when the target storage has too little free space. */
public class FileDownloadOutOfSpaceException extends java.io.IOException {
    public FileDownloadOutOfSpaceException(String message) {
        super(message);
    }
}
