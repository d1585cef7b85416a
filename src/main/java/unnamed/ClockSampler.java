/*
 * Collects static printers and instance helpers that print decoded messages, take Date stamps,
 * compare consecutive wall-clock reads and throw unchecked exceptions. The class declares no
 * fields, so nothing is shared between calls and no call order is required. All message text
 * passes through StringDecoder.decode before it is printed or placed in an exception. Time comes
 * from new Date() and System.currentTimeMillis, both tied to the system wall clock.
 */
package unnamed;

import java.util.Date;

public class ClockSampler {

    /**
     * The inputLines parameter is never read, so any array, including an empty or null one, yields
     * the same single decoded line on standard output. The eight printers below match this.
     */
    public static void printHeader(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooter(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDivider(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSummary(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printAlert(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBanner(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDetail(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTrace(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFlag(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Throws every time: a checked Exception carrying a decoded message is caught immediately and
     * rethrown inside a RuntimeException, so the first exception is reachable through getCause().
     * Every fail method in this class is built the same way.
     */
    public void failParse() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failLoad() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date holding the current time in milliseconds since the epoch. Repeated
     * calls yield distinct objects, as with the other create methods.
     */
    public Date createWallClock() {
        return new Date();
    }

    public void failSave() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps the first read in startTime, and each condition reads the clock once more. A smaller
     * re-read means the wall clock moved backwards. An equal one, e.g. 2000 then 2000, means both
     * reads landed in the same millisecond; otherwise time advanced. The other measure methods
     * repeat this logic.
     */
    public void measureDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createNowStamp() {
        return new Date();
    }

    public Date createRunDate() {
        return new Date();
    }

    public void measureSkew() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createStartDate() {
        return new Date();
    }

    public void failInit() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void measureLag() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void failOpen() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failClose() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void measureJitter() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createEndDate() {
        return new Date();
    }

    public void failRead() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createPeriodDate() {
        return new Date();
    }

    public void failWrite() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failCheck() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current time, not the zero epoch, because it calls new Date() like the other
     * create methods.
     */
    public Date createEpoch() {
        return new Date();
    }

    public void measureSpan() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void failCommit() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRollback() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void measureOffset() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void failFlush() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void measureLead() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    /**
     * Loops ten times with an empty body and returns; no thread sleep or state change takes place.
     * The other wait methods are the same.
     */
    public void waitShort() {
        for (int i = 0; i < 10; i++);
    }

    public void waitLong() {
        for (int i = 0; i < 10; i++);
    }

    public void waitMedium() {
        for (int i = 0; i < 10; i++);
    }

    public void waitBrief() {
        for (int i = 0; i < 10; i++);
    }

    public void waitIdle() {
        for (int i = 0; i < 10; i++);
    }

}
