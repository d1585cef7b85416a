/*
 * Covers the download configuration and engine under Robolectric. ConfigHolder should hand out
 * built parts or defaults, clamp capacity and refuse invalid rules unless Settings allow them.
 * DownloadEngine should keep its parts until updateConfig replaces them. Its first getTaskManager
 * call should go through the stored records, keeping, rewriting or dropping each one.
 */
package unnamed

import com.liulishuo.filedownloader.model.FileDownloadModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /**
     * Settings and DebugLog are process-wide switches, so a test that flips them would change
     * later tests without this reset.
     */
    @After
    fun resetSettings() {
        Settings.getInstance().allowInvalidRule = false
        DebugLog.enabled = false
    }

    @Test
    fun configHolderGivesEachComponentBuiltOrDefault() {
        // With nothing built, each getter falls back to a default part; the policy is enabled and
        // capacity is 3, the same as Settings.defaultCapacity.
        val defaults = ConfigHolder()
        assertTrue(defaults.ruleConfig() is DefaultRule.Creator)
        assertTrue(defaults.getProvider() is DefaultStore)
        assertTrue(defaults.realOptions() is DefaultOptions)
        assertTrue(defaults.realFilter() is DefaultFilter.Creator)
        assertTrue(defaults.realSink() is DefaultSink)
        assertTrue(defaults.realPolicy().enabled)
        assertEquals(3, defaults.capacityConfig())

        val rule = DefaultRule.Creator()
        val store = DefaultStore()
        // Lambdas returning 9 and oldId differ from the defaults, so assertSame proves the built
        // parts are handed back as given.
        val options = Components.Options { _, _, _, _ -> 9 }
        val filter = DefaultFilter.Creator()
        val sink = Components.Sink { oldId, _, _, _ -> oldId }
        // Built without setEnabled, this policy is disabled, unlike the default checked above.
        val policy = Policy.Builder().build()
        // Logging is switched on before building, so the builder's debug lines reach ShadowLog
        // under the ConfigHolder tag, DebugLog's simple class name.
        DebugLog.enabled = true
        val built = ConfigHolder(
            ConfigHolder.Builder().rule(rule).provider { store }.options(options).filter(filter)
                .sink(sink).policy(policy).capacity(5)
        )
        assertSame(rule, built.ruleConfig())
        assertSame(store, built.getProvider())
        assertSame(options, built.realOptions())
        assertSame(filter, built.realFilter())
        assertSame(sink, built.realSink())
        assertSame(policy, built.realPolicy())
        assertEquals(5, built.capacityConfig())
        assertTrue(ShadowLog.getLogsForTag("ConfigHolder").isNotEmpty())

        // A provider that returns null still yields the default store.
        assertTrue(ConfigHolder(ConfigHolder.Builder().provider { null }).getProvider() is DefaultStore)
    }

    @Test
    fun capacityIsKeptOnlyAboveZeroAndMadeValid() {
        // Capacity 0 is ignored, leaving the default of 3, while 50 is clamped by
        // Settings.validCapacity to max(1, min(12, 50)) = 12.
        assertEquals(3, ConfigHolder(ConfigHolder.Builder().capacity(0)).capacityConfig())
        assertEquals(12, ConfigHolder(ConfigHolder.Builder().capacity(50)).capacityConfig())
    }

    @Test
    fun invalidRuleIsRefusedUnlessSettingsAllowIt() {
        // An invalid rule makes Builder.rule throw IllegalArgumentException at once, before any
        // ConfigHolder exists.
        val invalid = object : Components.Rule {
            override fun open(file: File) = FileRecord(file)
            override fun isValid() = false
        }
        try {
            ConfigHolder.Builder().rule(invalid)
            throw AssertionError("an invalid rule was taken")
        } catch (expected: IllegalArgumentException) {
        }
        // With allowInvalidRule set, the same rule is kept as given; resetSettings turns the
        // switch back off.
        Settings.getInstance().allowInvalidRule = true
        assertSame(invalid, ConfigHolder(ConfigHolder.Builder().rule(invalid)).ruleConfig())
    }

    @Test
    fun engineHandsOutEachComponentOnceAndSwapsThemOnUpdate() {
        val engine = DownloadEngine.instance()
        // The config is set first, so the capacity of 4 is the one reported below.
        engine.updateConfig(ConfigHolder.Builder().capacity(4))
        val tracker = engine.getTracker()
        assertSame(tracker, engine.getTracker())
        assertSame(engine.getSettings(), engine.getSettings())
        assertEquals(4, engine.getActiveCount())
        assertTrue(engine.isRunning())
        // Under the default options, 1000 bytes is below 1 MB, so 1 connection; 1 shl 30 is 1 GB,
        // at least 100 MB, so 5 connections.
        assertEquals(1, engine.recordStatus(1, "http://localhost/a", "/a", 1000))
        assertEquals(5, engine.recordStatus(1, "http://localhost/b", "/b", 1L shl 30))
        // getTask opens a URLConnection without connecting, so no server at localhost is needed.
        assertEquals("http://localhost/c", engine.getTask("http://localhost/c").connection.url.toString())

        // Writing one byte at offset 8 makes the file 9 bytes long, which shows the record can
        // seek past its end.
        val file = File(Files.createTempDirectory("record").toFile(), "record.bin")
        engine.getRecordOf(file).use {
            it.seek(8)
            it.write(1)
        }
        assertEquals(9, file.length())

        val sink = Components.Sink { _, _, _, _ -> 42 }
        // Replacing only the sink must drop the old tracker, and the new tracker is the sink
        // itself.
        engine.updateConfig(ConfigHolder.Builder().sink(sink))
        assertNotSame(tracker, engine.getTracker())
        assertSame(sink, engine.getTracker())
    }

    @Test
    fun firstTaskManagerMaintainsTheStoredRecords() {
        val app = RuntimeEnvironment.getApplication()
        // DownloadUtils.markProcessed needs a context, and the marker is looked for in this app's
        // filesDir at the end.
        DownloadHelper.holdContext(app)
        val dir = Files.createTempDirectory("downloads").toFile()
        // Builds a FileDownloadModel by hand; the false passed to setPath marks the path as a
        // file, not a directory.
        fun record(id: Int, url: String, path: String?, status: Int, soFar: Long) = FileDownloadModel().apply {
            this.id = id; this.url = url; setPath(path, false); this.status = status.toByte(); this.soFar = soFar
        }
        // Creates the target file, the .temp file or both, 16 bytes each, and gives the record
        // DefaultSink's id unless an id is passed in.
        fun model(id: Int?, name: String, status: Int, soFar: Long, target: Boolean, temp: Boolean): FileDownloadModel {
            val path = File(dir, name).path
            if (target) File(path).writeBytes(ByteArray(16))
            if (temp) File("$path.temp").writeBytes(ByteArray(16))
            val url = "http://localhost/$name"
            return record(id ?: DefaultSink().remap(0, url, path, false), url, path, status, soFar)
        }
        // In progress (3) with a temp file: the record should be kept and reset to paused (-2).
        val unfinished = model(null, "unfinished", 3, 10, target = false, temp = true)
        // Paused (-2) with only the target file: the record should be kept, with the target moved
        // to the temp path.
        val leftover = model(null, "leftover", -2, 10, target = true, temp = false)
        // Its id of 7 is not the hash of its url and path, so the record should be kept under the
        // hash id.
        val remapped = model(7, "remapped", -2, 10, target = false, temp = true)
        // Pending with 0 bytes so far: DownloadUtils.canResume is false whenever soFar is at most
        // 0, so the record should be dropped.
        val pendingEmpty = model(null, "pending", 1, 0, target = false, temp = true)
        // Both the target and the temp file exist, so the record should be dropped.
        val targetExists = model(null, "target", -2, 10, target = true, temp = true)
        // Neither file exists, so nothing can resume and the record should be dropped.
        val cannotResume = model(null, "lost", -2, 10, target = false, temp = false)
        // With no path at all, the record should be dropped.
        val noTarget = record(8, "http://localhost/none", null, 3, 10)
        // Seeds the protected map directly, so the engine finds these seven records; kept reads
        // what is left.
        val store = object : DefaultStore() {
            init {
                listOf(unfinished, leftover, remapped, pendingEmpty, targetExists, cannotResume, noTarget)
                    .forEach { records[it.id] = it }
            }
            val kept get() = records.values.toSet()
        }
        val engine = DownloadEngine.instance()
        engine.updateConfig(ConfigHolder.Builder().provider { store })

        // The second call must return the same store; the checks below see the records after both
        // calls.
        assertSame(store, engine.getTaskManager())
        assertSame(store, engine.getTaskManager())
        // Only these three should survive, out of seven.
        assertEquals(setOf(unfinished, leftover, remapped), store.kept)
        assertEquals(-2, unfinished.status.toInt())
        assertFalse(File(leftover.targetFilePath).exists())
        assertEquals(16, File(leftover.tempFilePath).length())
        // The new id equals DefaultSink's hash of the url and path, so the record has been moved
        // to that key.
        assertEquals(DefaultSink().remap(7, remapped.url, remapped.path, false), remapped.id)
        assertSame(remapped, store.records[remapped.id])
        // The marker left by DownloadUtils.markProcessed shows that the pass over the records ran.
        assertTrue(File(app.filesDir, "download-records.processed").exists())
    }
}
