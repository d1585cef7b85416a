/*
 * Groups console messages, wall-clock comparison checks, methods that always fail with a wrapped
 * exception, two factories for the current Date, and short fixed counting loops. Every printed or
 * thrown text comes from StringDecoder.decode. The class has no fields and its methods do not call
 * one another, so there is no shared state and no required call order. The clock checks read
 * System.currentTimeMillis more than once and pick one of three messages from how those readings
 * compare.
 */
package unnamed;

import java.util.Date;

public class TimingChecks {
    /**
     * Prints one decoded message; the args parameter is accepted but not read, and the same holds
     * for the other five showStatus methods.
     */
    public static void showStatusOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showStatusTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showStatusThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showStatusFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showStatusFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showStatusSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Sorts the wall clock into three outcomes by taking a first reading and comparing later
     * readings against it.
     */
    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        // A reading below t1 means the wall clock was set back between the two calls, since
        // currentTimeMillis follows system time and is not monotonic.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always ends by throwing an unchecked RuntimeException, so callers need no throws clause.
     */
    public void rethrowWrappedOne() {
        try {
            // The checked Exception never leaves the method; it exists only to become the cause of
            // the wrapper.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            // Passing e keeps the decoded message and original stack trace reachable through
            // getCause().
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date holding the time in milliseconds at construction, so changes to
     * one returned object do not affect other callers.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockDrift, with a fresh reading in each test.
     */
    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrappedFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrappedFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The local is only the first reading; its name carries no other meaning in this comparison.
     */
    public void checkClockJitter() {
        long late = System.currentTimeMillis();
        if (System.currentTimeMillis() < late) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == late) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrappedSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockStep() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Behaves like getCurrentDate; two calls in a row may give equal or different millisecond
     * values.
     */
    public Date getCurrentTimestamp() {
        return new Date();
    }

    public void checkClockWander() {
        long early = System.currentTimeMillis();
        if (System.currentTimeMillis() < early) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == early) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockGranularity() {
        long late = System.currentTimeMillis();
        if (System.currentTimeMillis() < late) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == late) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockResolution() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrappedSeven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrappedEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * currentTimeMillis follows the system wall clock, so the first branch can be reached when
     * that clock is stepped back.
     */
    public void checkClockMonotonic() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrappedNine() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock up to three times, and since the branches are exclusive exactly one message
     * prints per call.
     */
    public void checkClockSync() {
        long early = System.currentTimeMillis();
        if (System.currentTimeMillis() < early) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == early) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void rethrowWrappedTen() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockLatency() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body and returns nothing; the other eleven busyWait methods
     * are the same loop.
     */
    public void busyWaitOne() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitThree() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitFive() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitSix() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitSeven() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitEight() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitNine() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitTen() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWaitEleven() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Changing the bound of 10 here changes only how many empty iterations this method runs.
     */
    public void busyWaitTwelve() {
        for (int i = 0; i < 10; i++) {}
    }
}
