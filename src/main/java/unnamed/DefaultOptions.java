package unnamed;

/** One connection for a small download, more for larger ones, at most five. */
public class DefaultOptions implements Components.Options {

    private static final long MB = 1024 * 1024;

    @Override
    public int record(int id, String url, String path, long totalBytes) {
        if (totalBytes < MB) {
            return 1;
        }
        if (totalBytes < 5 * MB) {
            return 2;
        }
        if (totalBytes < 50 * MB) {
            return 3;
        }
        if (totalBytes < 100 * MB) {
            return 4;
        }
        return 5;
    }
}
