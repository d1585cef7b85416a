package unnamed;

import java.io.File;
import java.io.IOException;

public final class DefaultRule {

    private DefaultRule() {
    }

    /** Opens a random-access record for each file, which can seek and so is valid. */
    public static class Creator implements Components.Rule {
        @Override
        public FileRecord open(File file) throws IOException {
            return new FileRecord(file);
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
