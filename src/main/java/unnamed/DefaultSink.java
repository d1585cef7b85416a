package unnamed;

import java.util.Objects;

/** A download's id is a stable hash of its url and path. */
public class DefaultSink implements Components.Sink {

    @Override
    public int remap(int oldId, String url, String path, boolean pathIsDirectory) {
        return Objects.hash(url, path, pathIsDirectory);
    }
}
