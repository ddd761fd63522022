// Stand-in for com.liulishuo.filedownloader:library (model.FileDownloadStatus values): a task's state bytes.
package com.liulishuo.filedownloader;

public final class FileDownloadStatus {
    public static final byte INVALID_STATUS = 0;
    public static final byte pending = 1;
    public static final byte connected = 2;
    public static final byte progress = 3;
    public static final byte started = 6;
    public static final byte completed = -3;
    public static final byte paused = -2;
    public static final byte error = -1;

    private FileDownloadStatus() {
    }
}
