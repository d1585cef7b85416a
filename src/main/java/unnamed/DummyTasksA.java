/*
 * Groups small standalone routines with no shared state: clock checks that read
 * System.currentTimeMillis and print one of three lines, static printers, empty ten-step loops,
 * methods returning a new Date, and methods that always throw an unchecked wrapper around a
 * checked exception. No method calls another, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DummyTasksA {
    /**
     * Takes a reference time, then compares fresh readings against it: a reading below it means
     * the clock went backwards, an equal one means the same millisecond, otherwise time moved
     * forward. The two comparisons read the clock separately, so if the first read equals ms and
     * the second returns ms+1, the third branch prints.
     */
    public void checkClockDrift() {
        final long ms = System.currentTimeMillis();

        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Ignores argv and prints a single decoded line; the static printers below follow the same
     * shape.
     */
    public static void printStatus(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call returns a new Date holding the time of the call, so two results are separate
     * objects.
     */
    public Date currentDate() {
        return new Date();
    }

    public static void printNote(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessage(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Runs ten empty iterations and changes no state; the other ten-step loops in this class
     * behave alike.
     */
    public void spin() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same three-way clock check; exactly one of the three lines prints on each call, whichever
     * branch the fresh readings select.
     */
    public void compareClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Static, so callable without an instance; argv is not read.
     */
    public static void printLine(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public void idle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    public static void printInfo(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Returns nothing; the outcome shows only as printed output.
     */
    public void verifyClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void loopTen() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * java.util.Date is mutable, so each caller gets its own object to change without affecting
     * other callers.
     */
    public Date now() {
        return new Date();
    }

    public static void printNotice(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printText(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public void probeClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void inspectClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void stall() {
        for (int i = 0; i < 10; i++) { }
    }

    public void sampleClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers need no throws clause and can reach the first exception through
     * getCause().
     */
    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The catch block runs every time because the try block does nothing but throw.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pause() {
        for (int i = 0; i < 10; i++) { }
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void auditClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * RuntimeException(cause) takes its message from cause.toString(), so the wrapper's message
     * includes the inner exception's class name.
     */
    public void abortWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printOutput(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEntry(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Ten iterations, i from 0 to 9, with an empty body.
     */
    public void tick() {
        for (int i = 0; i < 10; i++) { }
    }

    public void testClockOrder() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date today() {
        return new Date();
    }

    public Date freshDate() {
        return new Date();
    }

    public void cycle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void watchClock() {
        final long ms = System.currentTimeMillis();
        if (System.currentTimeMillis() < ms) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ms) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static void printRecord(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Returns a new Date set to the current time, like the other Date methods here.
     */
    public Date makeDate() {
        return new Date();
    }
}
