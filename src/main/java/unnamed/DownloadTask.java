/*
 * Wraps the URLConnection opened for a url; opening does not connect, and a malformed url throws
 * MalformedURLException, an IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/** The connection a download reads from. */
public class DownloadTask {

    public final URLConnection connection;

    public DownloadTask(String url) throws IOException {
        this.connection = new URL(url).openConnection();
    }
}
