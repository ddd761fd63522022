// Stand-in for com.liulishuo.filedownloader:library (MessageSnapshot): only the nested exception this project checks for.
package com.liulishuo.filedownloader.message;

/** A download status message; the project only uses its NoFieldException. */
public abstract class MessageSnapshot {
    /** Thrown when a snapshot is asked for a field its status does not carry. */
    public static class NoFieldException extends IllegalStateException {
        public NoFieldException(String method, MessageSnapshot snapshot) {
            super("There isn't a field for '" + method + "' in this message " + snapshot);
        }
    }
}
