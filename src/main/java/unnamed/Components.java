package unnamed;

import java.io.File;
import java.io.IOException;

/** The parts of the download engine that ConfigHolder hands out. */
public final class Components {

    private Components() {
    }

    /** Opens the record a download writes into. */
    public interface Rule {
        FileRecord open(File file) throws IOException;

        boolean isValid();
    }

    /** Creates the store of download records. */
    public interface Provider {
        Store create();
    }

    /** The number of connections for a download. */
    public interface Options {
        int record(int id, String url, String path, long totalBytes);
    }

    /** Opens the connection of a download. */
    public interface Filter {
        DownloadTask create(String url) throws IOException;
    }

    /** The id a download has for its url and path. */
    public interface Sink {
        int remap(int oldId, String url, String path, boolean pathIsDirectory);
    }
}
