/*
 * Groups stateless helpers that print decoded messages, take the current time, compare successive
 * wall-clock readings and raise unchecked exceptions. The class declares no fields, so instances
 * share no state and the methods may be called in any order. The static print methods need no
 * instance at all. Every printed or thrown message comes from StringDecoder.decode, so the text
 * shown depends entirely on that decoder. The clock methods read System.currentTimeMillis, which
 * follows the wall clock and can jump when the system time is adjusted.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    /**
     * Ignores inputLines entirely, so a null or empty array behaves the same as any other, and
     * prints one decoded line to standard output. The seven static methods after it have the same
     * shape.
     */
    public static void printStatusOne(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusTwo(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusThree(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusFour(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusFive(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusSix(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusSeven(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusEight(String[] inputLines) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call builds a new Date set to the current time at millisecond precision, so two calls
     * never return the same object even when their times are equal. The other create methods in
     * this class do the same.
     */
    public Date createTimestamp() {
        return new Date();
    }

    /**
     * Keeps one reading, then reads the clock again for each test, so the equality test compares
     * against a newer reading than the first test did. The less-than branch is reachable only when
     * the wall clock is set back between reads. Equality holds when both reads fall in the same
     * millisecond, e.g. start 1000 and re-read 1000; otherwise the last branch prints.
     */
    public void compareClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createSnapshot() {
        return new Date();
    }

    /**
     * Always fails: the checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so callers need no throws clause and find the decoded message through
     * getCause(). The other raise methods follow the same pattern.
     */
    public void raiseNotice() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the same three-way comparison as compareClock, with its own separate readings; the
     * later report methods repeat it unchanged.
     */
    public void reportClockJitter() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void raiseFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createStamp() {
        return new Date();
    }

    public Date createMoment() {
        return new Date();
    }

    public Date createTickDate() {
        return new Date();
    }

    public Date createTime() {
        return new Date();
    }

    public void raiseAlert() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSkew() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void reportClockSync() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createInstant() {
        return new Date();
    }

    public void raiseProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseHitch() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockLag() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void reportClockLead() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void raiseSnag() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date createClockDate() {
        return new Date();
    }

    public void reportClockStatus() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == startTime)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    /**
     * Runs ten empty iterations and returns; it does not sleep, yield or change any state. The
     * other pause methods are identical.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseMedium() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseTiny() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseSmall() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseMicro() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseQuick() {
        for (int i = 0; i < 10; i++);
    }

    public void pauseNap() {
        for (int i = 0; i < 10; i++);
    }

}
