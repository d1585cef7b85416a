package unnamed;

/** The limits the download configuration keeps to. */
public final class Settings {

    private static final Settings INSTANCE = new Settings();

    /** Whether a rule that is not valid is still taken. */
    public boolean allowInvalidRule = false;
    public int defaultCapacity = 3;

    public static Settings getInstance() {
        return INSTANCE;
    }

    public static int validCapacity(int capacity) {
        return Math.max(1, Math.min(12, capacity));
    }
}
