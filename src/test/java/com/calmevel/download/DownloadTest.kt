package com.calmevel.download

import android.app.DownloadManager as SystemDownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.calmevel.common.activity.DownloadActivity
import com.liulishuo.filedownloader.FileDownloadStatus
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Downloads from a file server on 127.0.0.1: DownloadManager (the FileDownloader path of the
 * upgrade and detail pages) and DownloadManage (the system downloader behind DownloadActivity,
 * whose part Robolectric's ShadowDownloadManager plays).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /**
     * 300,000 bytes of i % 251. Since 251 is odd and the chunks are 8192 bytes, no two chunks
     * repeat the same bytes, so a lost, repeated or reordered chunk fails the byte-for-byte check.
     */
    private val payload = ByteArray(300_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, read back on the base line. Backlog 0 means
        // the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // This context catches every path under /files/. Any name not listed gets a 404, and -1
        // means an empty body.
        server.createContext("/files/") { ex ->
            when (ex.requestURI.path) {
                "/files/game.apk" -> {
                    // The length is sent up front so the downloader knows the total and can report
                    // percentages.
                    ex.sendResponseHeaders(200, payload.size.toLong())
                    // The body is flushed every 8192 bytes, about 37 writes, so it arrives in
                    // parts and several progress callbacks fire before completion.
                    ex.responseBody.use { out -> payload.toList().chunked(8192).forEach { out.write(it.toByteArray()); out.flush() } }
                }
                "/files/dropped.apk" -> ex.close()
                else -> { ex.sendResponseHeaders(404, -1); ex.close() }
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/files/"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Records the listener calls in order. Either terminal callback sets done, so waiting ends on
     * error as well as on completion.
     */
    private class Events : DownloadManager.SimpleDownloadListener {
        val log = mutableListOf<String>()
        val progress = mutableListOf<Int>()
        var done = false
        override fun onTaskStart() { log += "start" }
        override fun onTaskProgress(progress: Int) { this.progress += progress }
        override fun onTaskError() { log += "error"; done = true }
        override fun onTaskComplete(path: String) { log += "complete:$path"; done = true }
    }

    /**
     * Downloads run on other threads and post to the paused main looper. Each turn advances that
     * looper 50 ms and sleeps 10 ms of real time for the workers. The final idle delivers what was
     * posted last. The assert makes a timeout fail the test instead of letting it pass.
     */
    private fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    @Test
    fun fileIsFetchedWithProgressAndReportedComplete() {
        val url = base + "game.apk"
        val events = Events()
        DownloadManager.startTask(url, events)
        idleUntil { events.done }

        val path = DownloadManager.getDownloadOutputPath(url)
        assertEquals(listOf("start", "complete:$path"), events.log)
        assertEquals(100, events.progress.last())
        // Progress never goes backwards.
        assertEquals(events.progress.sorted(), events.progress)
        assertArrayEquals(payload, File(path).readBytes())
        assertEquals(FileDownloadStatus.completed, DownloadManager.getTaskStatus(url))
        // A completed task no longer counts as downloading.
        assertFalse(DownloadManager.isDownloading(url))
    }

    @Test
    fun missingFileReportsAnErrorAndLeavesNoFile() {
        val url = base + "missing.apk"
        val events = Events()
        DownloadManager.startTask(url, events)
        idleUntil { events.done }
        assertEquals(listOf("start", "error"), events.log)
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast())
        // A failed download leaves no file at its output path.
        assertFalse(File(DownloadManager.getDownloadOutputPath(url)).exists())
    }

    @Test
    fun droppedConnectionReportsAnErrorAfterTheRetries() {
        val url = base + "dropped.apk"
        val events = Events()
        DownloadManager.startTask(url, events)
        idleUntil { events.done }
        assertEquals(listOf("start", "error"), events.log)
        // The server closes this connection without any response.
        assertEquals("未知错误。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyUrlIsRejectedBeforeAnyTask() {
        val events = Events()
        DownloadManager.startTask("", events)
        // An empty URL fails synchronously, so a single idle is enough to show the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.log.isEmpty())
        assertEquals("下载链接异常url=", ShadowToast.getTextOfLatestToast())
    }

    // ---- DownloadManage: the system downloader is played by the test, fetching from the same server

    private fun startDownloadPage(url: String) =
        Robolectric.buildActivity(DownloadActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DownloadActivity::class.java).putExtra("url", url)).setup().get()

    private fun systemDownloads() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager)

    /** The request the page enqueued (ids run on across tests, so it is looked up). */
    private fun enqueuedRequest() = systemDownloads().let { downloads ->
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
        // The unfiltered query's first row gives the id, so no fixed id is assumed.
        val id = manager.query(SystemDownloadManager.Query()).use { c ->
            assertTrue(c.moveToFirst())
            c.getLong(c.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_ID))
        }
        shadowOf(downloads.getRequest(id))
    }

    @Test
    fun downloadPageEnqueuesTheFileAndClosesWhenTheSystemDownloadCompletes() {
        val url = base + "game.apk"
        val page = startDownloadPage(url)
        assertEquals(1, systemDownloads().requestCount)
        val request = enqueuedRequest()
        assertEquals(url, request.uri.toString())
        assertEquals("文件下载", request.title)
        assertEquals("正在下载文件，请稍后...", request.description)

        // The system reports the download done. (Robolectric's download cursor answers only the
        // status through getInt, which DownloadManage also reads the sizes with, so the page's
        // percentage cannot be driven here.)
        request.status = SystemDownloadManager.STATUS_SUCCESSFUL
        // The page reacts to the status only while the main looper runs, and then finishes itself.
        idleUntil { page.isFinishing }
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadPageReportsAFailedSystemDownloadAndCloses() {
        val page = startDownloadPage(base + "missing.apk")
        val request = enqueuedRequest()
        request.status = SystemDownloadManager.STATUS_FAILED
        idleUntil { page.isFinishing }
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }
}
