package com.calmevel.track

import com.calmevel.track.room.TrackEntity
import com.calmevel.track.utils.UploadUtils
import com.ddxf.backend.BackendServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TrackSDK / TrackBuilder events stored through the Room stand-in and uploaded to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrackUploadTest {

    /**
     * One server per test, so trackEvents() holds only this test's uploads.
     */
    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("zhzx.api.baseUrl", server.baseUrl())
        // each test has its own server: no kept-alive connection of an earlier one is reused
        com.vallario.network.NetworkLibrary.getOkhttpClient().connectionPool.evictAll()
        TrackSDK.setLogLevel(null)          // every track type on
        settle()   // the upload that init starts
        quiet()    // and the first run of the periodic UploadWorker it registers
    }

    @After
    fun tearDown() {
        // Lets running inserts and uploads end before the server stops, so none of them reaches a
        // stopped server or the next test.
        settle()
        quiet()
        // Switches every track type off again for the other test classes.
        TrackSDK.setLogLevel(0)
        System.clearProperty("zhzx.api.baseUrl")
        server.stop()
    }

    /** Waits (bounded) for the SDK's own jobs: inserts and the uploads they trigger. */
    private fun settle() = runBlocking {
        // A job that never ends fails the test after 10 s with a timeout instead of hanging it.
        withTimeout(10_000) {
            while (true) {
                // A snapshot of the children; joining them can start new ones (an insert triggers
                // an upload), hence the loop until none are left.
                val jobs = TrackSDK.scope.coroutineContext.job.children.toList()
                if (jobs.isEmpty()) break
                jobs.joinAll()
            }
        }
    }

    /** Waits (bounded) until no upload has been running for 300 ms: the WorkManager's runs are not in TrackSDK.scope. */
    private fun quiet() {
        // The 10 s limit counts from the start; the 300 ms of quiet restart whenever an upload is
        // seen.
        val end = System.currentTimeMillis() + 10_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 300) {
            // Example: an upload that runs for 1 s makes this return about 1.3 s after the start.
            if (TrackSDK.isReporting.get()) quietSince = System.currentTimeMillis()
            assertTrue("uploads never stopped", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }

    /** One upload run, as the worker and triggerUpload start it; bounded so a loop fails the test. */
    private fun upload() = runBlocking { withTimeout(10_000) { UploadUtils.uploadData() } }

    /**
     * A null result counts as no rows.
     */
    private fun rows() = runBlocking { TrackSDK.trackDao!!.getAllLog().orEmpty() }

    private fun store(count: Int, priority: Int = 1) = runBlocking {
        // Each row's jsonData is {"n":i} with i from 0 to count-1, so a sent event can be traced
        // to its row.
        TrackSDK.trackDao!!.insertData(*Array(count) { TrackEntity(trackType = 1, trackPriority = priority, jsonData = """{"n":$it}""") })
    }

    @Test
    fun submittedEventIsStoredUploadedAndRemoved() {
        TrackBuilder().addParams("event", "open_page").addBusinessParams("gameId", 7).submit()
        settle()
        assertTrue(rows().isEmpty())

        val event = server.trackEvents().single().asJsonObject
        assertEquals("open_page", event.get("event").asString)
        assertEquals(TrackSDK.sessionId, event.get("sessionId").asString)
        // The business params arrive as a JSON string inside "param", not as a nested object.
        assertEquals(7, JsonParser.parseString(event.get("param").asString).asJsonObject.get("gameId").asInt)
    }

    @Test
    fun trackTypeSwitchedOffStoresNothing() {
        TrackSDK.setLogLevel(0)
        TrackBuilder().addParams("event", "ignored").submit()
        settle()
        assertTrue(rows().isEmpty())
        assertTrue(server.trackEvents().isEmpty())
    }

    @Test
    fun aRefusedBatchIsKeptForTheNextUpload() {
        store(2)
        // Only the next batch request fails. The run reports false and keeps both rows for the
        // following run.
        server.failNext("/api/sdk/userBehaviorBatch", 500, "busy")
        assertFalse(upload())
        assertEquals(2, rows().size)
        assertTrue(server.trackEvents().isEmpty())

        assertTrue(upload())
        assertTrue(rows().isEmpty())
        assertEquals(2, server.trackEvents().size)
    }

    @Test
    fun moreThanOneBatchIsUploadedInBatchesOfTwentyByPriority() {
        // 21 rows alone exceed one batch of twenty. With the 4 priority-3 rows there are 25, and
        // one upload() must send all of them.
        store(21, priority = 1)
        store(4, priority = 3)
        assertTrue(upload())
        assertTrue(rows().isEmpty())
        val events = server.trackEvents()
        assertEquals(25, events.size)
        // the first batch holds the high-priority rows
        assertEquals(setOf(0, 1, 2, 3), events.take(4).map { it.asJsonObject.get("n").asInt }.toSet())
    }

    @Test
    fun rowsThatAreNotJsonAreNeitherSentNorRemoved() {
        // A row that is not JSON stays in the table, while the valid row next to it is still sent
        // and the run reports success.
        runBlocking { TrackSDK.trackDao!!.insertData(TrackEntity(trackType = 1, trackPriority = 1, jsonData = "not json")) }
        store(1)
        assertTrue(upload())
        assertEquals(listOf("not json"), rows().map { it.jsonData })
        assertEquals(1, server.trackEvents().size)
    }
}
