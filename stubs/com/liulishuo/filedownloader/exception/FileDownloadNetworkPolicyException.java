// Stand-in for com.liulishuo.filedownloader:library (FileDownloadNetworkPolicyException): the exception type this project checks for.
package com.liulishuo.filedownloader.exception;

/** Thrown when the task may only run on Wi-Fi and the network is not Wi-Fi. */
public class FileDownloadNetworkPolicyException extends RuntimeException {
    public FileDownloadNetworkPolicyException(String message) {
        super(message);
    }
}
