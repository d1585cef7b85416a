/*
 * Collects small independent routines that share no fields: clock comparisons that print one of
 * three lines, static printers that ignore their arguments, empty loops, Date factories, and many
 * methods that always end by throwing a RuntimeException wrapping a checked Exception. None of
 * them calls another or keeps state between calls, so each can be called alone and in any order.
 */
package unnamed;

import java.util.Date;

public class DummyTasksB {
    /**
     * Stores one clock reading, then reads again for each comparison: earlier than the stored
     * value prints the first line, equal prints the second, later prints the third. Because each
     * test reads anew, a first read of ms followed by a second read of ms+1 lands in the last
     * branch.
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
     * Never returns normally: the thrown Exception is caught by its own catch block and wrapped,
     * so the caller sees only an unchecked RuntimeException whose getCause() is the original.
     */
    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date for the current moment on every call; two calls give distinct objects.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date now() {
        return new Date();
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and independent of instance state; argv is accepted but not used, and exactly one
     * line is printed.
     */
    public  static void printNote(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public void abortWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty passes with no side effect and no return value.
     */
    public void spin() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date today() {
        return new Date();
    }

    public void idle() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same three-way comparison as checkClockDrift; one line is printed per call.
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

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  static void printMessage(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Wraps like failWithWrapped, so a catch of RuntimeException in the caller also catches this.
     */
    public void failHard() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    public  static void printLine(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The inner Exception is created and thrown inside the same try, so the wrapping path is the
     * only path through the method.
     */
    public void failFast() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date freshDate() {
        return new Date();
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void failNow() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public  static void printInfo(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Turns a checked exception into an unchecked one, which lets this method declare no throws
     * clause.
     */
    public void throwChecked() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date makeDate() {
        return new Date();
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

    public void raiseChecked() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as the other Date factories: the result reflects the time of this call.
     */
    public Date newDate() {
        return new Date();
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    public void abortChecked() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date dateNow() {
        return new Date();
    }

    public void signalFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  static void printText(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date stampDate() {
        return new Date();
    }

    public void failLoudly() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 to 9 and then returns; nothing is read or written outside the loop.
     */
    public void loopTen() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Ten empty iterations, identical to loopTen.
     */
    public void stall() {
        for (int i = 0; i < 10; i++) { }
    }
}
