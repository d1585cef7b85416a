package unnamed;

import java.io.IOException;

public final class DefaultFilter {

    private DefaultFilter() {
    }

    /** Opens a URL connection for each download. */
    public static class Creator implements Components.Filter {
        @Override
        public DownloadTask create(String url) throws IOException {
            return new DownloadTask(url);
        }
    }
}
