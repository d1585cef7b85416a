package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.Iterator;

/** The stored download records. */
public interface Store {

    TaskList getTasks();

    /** The records as they are gone through, told of each one's outcome. */
    interface TaskList {
        Iterator<FileDownloadModel> iterator();

        void onRemoved(FileDownloadModel model);

        void onChanged(int oldId, FileDownloadModel model);

        void onKept(FileDownloadModel model);

        void onFinished();
    }
}
