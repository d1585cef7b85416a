package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/** The file a download writes into, at any position. */
public class FileRecord extends RandomAccessFile {

    public FileRecord(File file) throws FileNotFoundException {
        super(file, "rw");
    }
}
