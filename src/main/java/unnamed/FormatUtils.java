/*
 * Formats with Locale.ENGLISH, so numbers read the same whatever the device locale is.
 */
package unnamed;

import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
