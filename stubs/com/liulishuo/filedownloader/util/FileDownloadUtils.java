// Stand-in for com.liulishuo.filedownloader:library (FileDownloadUtils): the default folder and task ids.
package com.liulishuo.filedownloader.util;

public final class FileDownloadUtils {
    private static String defaultSaveRootPath;

    private FileDownloadUtils() {
    }

    public static void setDefaultSaveRootPath(String path) {
        defaultSaveRootPath = path;
    }

    public static String getDefaultSaveRootPath() {
        return defaultSaveRootPath;
    }

    /** The id of the task that downloads url to path: the same pair always gives the same id. */
    public static int generateId(String url, String path) {
        return (url + "|" + path).hashCode();
    }
}
