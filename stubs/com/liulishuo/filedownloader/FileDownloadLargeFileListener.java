// Stand-in for com.liulishuo.filedownloader:library (FileDownloadLargeFileListener): callbacks with long byte counts.
package com.liulishuo.filedownloader;

public abstract class FileDownloadLargeFileListener extends FileDownloadListener {
}
