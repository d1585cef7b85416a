/*
 * An in-memory Store. Its task list lets a caller walk the records and report each one's outcome,
 * and each report edits the shared map keyed by id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the download records in memory, by id. */
public class DefaultStore implements Store {

    /**
     * LinkedHashMap keeps insertion order, so records are walked in the order they were added;
     * subclasses may seed it.
     */
    protected final Map<Integer, FileDownloadModel> records = new LinkedHashMap<>();

    @Override
    public TaskList getTasks() {
        return new TaskList() {
            @Override
            public Iterator<FileDownloadModel> iterator() {
                // The walk iterates over a copy, so the callbacks below can change the map
                // mid-walk without a ConcurrentModificationException.
                return new ArrayList<>(records.values()).iterator();
            }

            @Override
            public void onRemoved(FileDownloadModel model) {
                records.remove(model.getId());
            }

            @Override
            public void onChanged(int oldId, FileDownloadModel model) {
                // The old key is removed first, so a changed record lives only under its new id;
                // for example, old id 3 renamed to 9 leaves only key 9.
                records.remove(oldId);
                records.put(model.getId(), model);
            }

            @Override
            public void onKept(FileDownloadModel model) {
                records.put(model.getId(), model);
            }

            @Override
            public void onFinished() {
            }
        };
    }
}
