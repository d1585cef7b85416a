/*
 * Serves as a process-wide entry point that hands out lazily built download components and cleans
 * up stored task records. A single instance lives in the nested Holder. Each component field is
 * filled from a ConfigHolder the first time it is asked for, using a check, then a lock on the
 * instance, then a second check. updateConfig swaps in a new ConfigHolder and clears the filter,
 * rule, store and sink caches so they are rebuilt from it. When the Store is first built, its
 * stored tasks pass through processTasks, which pauses interrupted tasks, drops invalid ones and
 * remaps ids through the Sink.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class DownloadEngine {

    /**
     * Created on demand by getConfigHolder and replaced by updateConfig; every other component
     * field is derived from it.
     */
    private ConfigHolder configHolder;
    private Components.Options options;
    private Components.Filter filter;
    
    private Policy policy;
    private Components.Rule rule;
    private Store store;
    private Components.Sink sink;

    public static DownloadEngine instance() {
        return Holder.getInstance();
    }

    /**
     * Returns the cached Options when set; otherwise it builds them once under the instance lock.
     * The inner null check stops two threads that both missed the outer check from building twice.
     * The other lazy getters use the same pattern.
     */
    private Components.Options getOptions() {
        if (options != null) {
            return options;
        }
        synchronized (this) {
            if (options == null) {
                options = this.getConfigHolder().realOptions();
            }
        }
        return options;
    }

    public int getActiveCount() {
        return this.getConfigHolder().capacityConfig();
    }

    public FileRecord getRecordOf(File targetDestination) throws IOException {
        return getRule().open(targetDestination);
    }

    /**
     * With no prior updateConfig call, a default ConfigHolder is created on first use.
     */
    private ConfigHolder getConfigHolder() {
        if (this.configHolder != null) {
            return this.configHolder;
        }
        synchronized (this) {
            if (this.configHolder == null) {
                this.configHolder = new ConfigHolder();
            }
        }
        return this.configHolder;
    }

    public DownloadTask getTask(String url) throws IOException {
        return getFilter().create(url);
    }

    private Components.Filter getFilter() {
        if (this.filter != null) {
            return this.filter;
        }
        synchronized (this) {
            if (this.filter == null) {
                this.filter = this.getConfigHolder().realFilter();
            }
        }
        return filter;
    }

    public Components.Sink getTracker() {
        if (this.sink != null) {
            return this.sink;
        }
        synchronized (this) {
            if (this.sink == null) {
                this.sink = this.getConfigHolder().realSink();
            }
        }
        return this.sink;
    }

    /**
     * Holding the lock while swapping the holder and nulling the four caches stops a lazy getter,
     * which locks the same instance, from filling a cache from the old holder mid-update. options
     * and policy are not cleared here, so they stay built from whichever holder was current when
     * they were first requested.
     */
    public void updateConfig(final ConfigHolder.Builder config) {
        synchronized (this) {
            configHolder = new ConfigHolder(config);
            filter = null;
            rule = null;
            store = null;
            sink = null;
        }
    }

    public Policy getSettings() {
        if (this.policy != null) {
            return policy;
        }
        synchronized (this) {
            if (this.policy == null) {
                this.policy = this.getConfigHolder().realPolicy();
            }
        }
        return this.policy;
    }

    private Components.Rule getRule() {
        if (rule != null) {
            return rule;
        }
        synchronized (this) {
            if (rule == null) {
                rule = getConfigHolder().ruleConfig();
            }
        }
        return rule;
    }

    public boolean isRunning() {
        return getRule().isValid();
    }

    /**
     * Cleans the task list only when a Store is built, and inside the lock, so the cleanup runs
     * once per Store. After updateConfig clears store, the next call builds a new Store and cleans
     * again.
     */
    public Store getTaskManager() {
        if (store != null) {
            return store;
        }
        synchronized (this) {
            if (store == null) {
                store = getConfigHolder().getProvider();
                processTasks(store.getTasks());
            }
        }
        return store;
    }

    public int recordStatus(final int generatedId, String url, String targetFilepath,
                            long totalBytes) {

        return getOptions().record(generatedId, url, targetFilepath, totalBytes);
    }

    /**
     * Walks every stored model and, for each one, fixes its status, decides whether to remove it
     * and possibly changes its id. It reports each outcome to the list through onRemoved,
     * onChanged and onKept.
     */
    private static void processTasks(final Store.TaskList tasks) {
        Iterator<FileDownloadModel> taskIterator = tasks.iterator();
        long aliveCount = 0, removedCount = 0, changedCount = 0;


        // Synchronized blocks are reentrant, so fetching the Sink here while getTaskManager holds
        // the instance lock does not block.
        final Components.Sink sink = instance().getTracker();
        long startTimestamp = System.currentTimeMillis();
        try {
            while (taskIterator.hasNext()) {
                FileDownloadModel model = taskIterator.next();

                // Tasks caught mid-transfer or in error become paused. A pending task becomes
                // paused only if bytes were already downloaded: with soFar 512 it is paused, while
                // with soFar 0 it stays pending.
                if (model.getStatus() == FileDownloadStatus.progress || model.getStatus() == FileDownloadStatus.connected
                        || model.getStatus() == FileDownloadStatus.error) {
                    model.setStatus(FileDownloadStatus.paused);
                } else if (model.getStatus() == FileDownloadStatus.pending) {
                    if (model.getSoFar() > 0) {
                        model.setStatus(FileDownloadStatus.paused);
                    }
                }
                final String targetFilepath = model.getTargetFilePath();
                // A model without a target path cannot be checked against disk, so it is removed
                // and counted at once.
                if (targetFilepath == null) {
                    removedCount++;
                    taskIterator.remove();
                    tasks.onRemoved(model);
                    continue;
                }

                File targetFile = new File(targetFilepath);

                // For a resumable paused task whose temp file is gone but whose target file
                // exists, the target is renamed back to the temp path; the rename result is only
                // logged.
                if (model.getStatus() == FileDownloadStatus.paused) {
                    if (DownloadUtils.canResume(model.getId(), model, model.getPath(),
                            null)) {
                        File tempFile = new File(model.getTempFilePath());
                        if (!tempFile.exists() && targetFile.exists()) {
                            // the temp file doesn't exist in the file system but
                            // its target file does
                            boolean renameSucceed = targetFile.renameTo(tempFile);

                            if (DebugLog.enabled) {
                                DebugLog.debug(Store.class, StringDecoder.decode(""),
                                        renameSucceed, targetFile.getPath(),
                                        tempFile.getPath());
                            }
                        }
                    }
                }

                // the task is kept only when it passes the check and its target file is absent
                if (!((model.getStatus() != FileDownloadStatus.pending || model.getSoFar() > 0)
                        && DownloadUtils.isValid(model.getId(), model)
                        && !targetFile.exists())) {
                    // A pending task with soFar 0 is removed here. After a successful rename
                    // above, the target no longer exists, so such a paused task can pass this
                    // check.
                    removedCount++;
                    taskIterator.remove();
                    tasks.onRemoved(model);
                    continue;
                }

                aliveCount++;

                // When the Sink returns a different id for the same url and path, the model takes
                // the new id, and onChanged receives the old id alongside the updated model.
                final int oldId = model.getId();
                int newId = sink.remap(oldId, model
                        .getUrl(), model.getPath(), model.isPathAsDirectory());

                if (newId != oldId) {
                    if (DebugLog.enabled) {
                        DebugLog.debug(Store.class,
                                StringDecoder.decode(""),
                                oldId, newId);
                    }

                    model.setId(newId);
                    tasks.onChanged(oldId, model);

                    changedCount++;
                }

                tasks.onKept(model);
            }
        } finally {
            // Runs in finally, so the processed mark and onFinished happen even if a check throws
            // mid-loop. The debug line then reports the kept, removed and changed counts and the
            // elapsed milliseconds.
            DownloadUtils.markProcessed(DownloadHelper.getContext());
            tasks.onFinished();

            if (DebugLog.enabled) {
                DebugLog.debug(Store.class,
                        StringDecoder.decode(""),
                        aliveCount, removedCount, changedCount,
                    (System.currentTimeMillis() - startTimestamp));
            }
        }
    }

    /**
     * Holds the single instance. It is created during Holder's class initialization, which the JVM
     * performs once even under concurrent first access.
     */
    public static final class Holder {

        private final static DownloadEngine INSTANCE = new DownloadEngine();

        private Holder() {
        }

        public static DownloadEngine getInstance() {
            return INSTANCE;
        }

    }
}
