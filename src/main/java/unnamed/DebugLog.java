package unnamed;

import android.util.Log;

/** The download engine's debug log; callers log only when it is enabled. */
public final class DebugLog {

    public static boolean enabled = false;

    private DebugLog() {
    }

    public static void debug(Object who, String message, Object... args) {
        Class<?> type = who instanceof Class ? (Class<?>) who : who.getClass();
        Log.d(type.getSimpleName(), FormatUtils.format(message, args));
    }
}
