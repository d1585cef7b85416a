/*
 * Calls the static and instance helpers of five diagnostic classes with standard output captured
 * and counts the printed lines. It then checks that each of five throwing methods wraps a plain
 * Exception in a RuntimeException.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {

    @Test
    fun helpersPrintTheirLinesCompareClocksAndWrapCheckedExceptions() {
        val printed = ByteArrayOutputStream()
        val out = System.out
        // Autoflush sends each println to the buffer at once, and the finally block restores the
        // real stream even if a helper throws.
        System.setOut(PrintStream(printed, true))
        try {
            TimingChecks.showStatusOne(arrayOf())
            ClockProbe.printStatusOne(arrayOf())
            ClockSampler.printHeader(arrayOf())
            DummyTasksA.printStatus(arrayOf())
            DummyTasksB.printNote(arrayOf())
            TimingChecks().checkClockDrift()
            ClockProbe().compareClock()
            ClockSampler().measureDrift()
            DummyTasksA().compareClock()
            DummyTasksB().compareClock()
        } finally {
            System.setOut(out)
        }
        // Ten calls should give ten lines, exactly one per helper.
        assertEquals(10, printed.toString().count { it == '\n' })

        val wrapping = listOf(
            { TimingChecks().rethrowWrappedOne() }, { ClockProbe().raiseFault() }, { ClockSampler().failParse() },
            { DummyTasksA().throwWrapped() }, { DummyTasksB().wrapAndThrow() }
        )
        for (call in wrapping) {
            try {
                call()
                fail("nothing was thrown")
            } catch (e: RuntimeException) {
                // The cause must be exactly Exception, not a subclass, because the classes are
                // compared rather than tested with instanceof.
                assertEquals(Exception::class.java, e.cause!!.javaClass)
            }
        }
    }
}
