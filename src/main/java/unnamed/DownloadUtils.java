package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public final class DownloadUtils {

    private DownloadUtils() {
    }

    /** Whether the file at the path holds the bytes the record has so far. */
    public static boolean canResume(int id, FileDownloadModel model, String path, Boolean supportSeek) {
        if (path == null || model.getSoFar() <= 0) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() >= model.getSoFar();
    }

    /** Whether the record's temp file holds the bytes it has so far. */
    public static boolean isValid(int id, FileDownloadModel model) {
        return canResume(id, model, model.getTempFilePath(), null);
    }

    /** Leaves a marker that the stored records have been gone through. */
    public static void markProcessed(Context context) {
        try {
            new File(context.getFilesDir(), "download-records.processed").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
