package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class DownloadEngine {

    private ConfigHolder configHolder;
    private Components.Options taskStore;
    private Components.Filter pool;
    
    private Policy settings;
    private Components.Rule fileStore;
    private Store taskManager;
    private Components.Sink tracker;

    public static DownloadEngine instance() {
        return Holder.getInstance();
    }

    private Components.Options getTaskStore() {
        if (taskStore != null) {
            return taskStore;
        }
        synchronized (this) {
            if (taskStore == null) {
                taskStore = this.getComponent().realOptions();
            }
        }
        return taskStore;
    }

    public int getActiveCount() {
        return this.getComponent().capacityConfig();
    }

    public FileRecord getRecordOf(File targetDestination) throws IOException {
        return getFileStore().open(targetDestination);
    }

    private ConfigHolder getComponent() {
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

    public DownloadTask getTask(String hint) throws IOException {
        return getPool().create(hint);
    }

    private Components.Filter getPool() {
        if (this.pool != null) {
            return this.pool;
        }
        synchronized (this) {
            if (this.pool == null) {
                this.pool = this.getComponent().realFilter();
            }
        }
        return pool;
    }

    public Components.Sink getTracker() {
        if (this.tracker != null) {
            return this.tracker;
        }
        synchronized (this) {
            if (this.tracker == null) {
                this.tracker = this.getComponent().realSink();
            }
        }
        return this.tracker;
    }

    public void updateConfig(final ConfigHolder.Builder config) {
        synchronized (this) {
            configHolder = new ConfigHolder(config);
            pool = null;
            fileStore = null;
            taskManager = null;
            tracker = null;
        }
    }

    public Policy getSettings() {
        if (this.settings != null) {
            return settings;
        }
        synchronized (this) {
            if (this.settings == null) {
                this.settings = this.getComponent().realPolicy();
            }
        }
        return this.settings;
    }

    private Components.Rule getFileStore() {
        if (fileStore != null) {
            return fileStore;
        }
        synchronized (this) {
            if (fileStore == null) {
                fileStore = getComponent().ruleConfig();
            }
        }
        return fileStore;
    }

    public boolean isRunning() {
        return getFileStore().isValid();
    }

    public Store getTaskManager() {
        if (taskManager != null) {
            return taskManager;
        }
        synchronized (this) {
            if (taskManager == null) {
                taskManager = getComponent().getProvider();
                processTasks(taskManager.getTasks());
            }
        }
        return taskManager;
    }

    public int recordStatus(final int generatedId, String url, String targetFilepath,
                            long totalBytes) {

        return getTaskStore().record(generatedId, url, targetFilepath, totalBytes);
    }

    private static void processTasks(final Store.TaskList tasks) {
        Iterator<FileDownloadModel> taskIterator = tasks.iterator();
        long aliveCount = 0, waitingCount = 0, changedCount = 0;


        final Components.Sink tracker = instance().getTracker();
        long startTimestamp = System.currentTimeMillis();
        try {
            while (taskIterator.hasNext()) {
                FileDownloadModel model = taskIterator.next();

                if (model.getStatus() == FileDownloadStatus.progress || model.getStatus() == FileDownloadStatus.connected
                        || model.getStatus() == FileDownloadStatus.error) {
                    model.setStatus(FileDownloadStatus.paused);
                } else if (model.getStatus() == FileDownloadStatus.pending) {
                    if (model.getSoFar() > 0) {
                        model.setStatus(FileDownloadStatus.paused);
                    }
                }
                final String targetFilepath = model.getTargetFilePath();
                if (targetFilepath == null) {
                    waitingCount++;
                    taskIterator.remove();
                    tasks.onRemoved(model);
                    continue;
                }

                File tempFile = new File(targetFilepath);

                if (model.getStatus() == FileDownloadStatus.paused) {
                    if (DownloadUtils.canResume(model.getId(), model, model.getPath(),
                            null)) {
                        File renameTarget = new File(model.getTempFilePath());
                        if (!renameTarget.exists() && tempFile.exists()) {
                            // the target file doesn't exist in the file system but
                            // its temp file does
                            boolean renameSucceed = tempFile.renameTo(renameTarget);

                            if (DebugLog.enabled) {
                                DebugLog.debug(Store.class, StringDecoder.decode(""),
                                        renameSucceed, tempFile.getPath(),
                                        renameTarget.getPath());
                            }
                        }
                    }
                }

                // the task is kept only when it passes the check and its temp file is absent
                if (!((model.getStatus() != FileDownloadStatus.pending || model.getSoFar() > 0)
                        && DownloadUtils.isValid(model.getId(), model)
                        && !tempFile.exists())) {
                    waitingCount++;
                    taskIterator.remove();
                    tasks.onRemoved(model);
                    continue;
                }

                aliveCount++;

                final int oldStatus = model.getId();
                int newStatus = tracker.remap(oldStatus, model
                        .getUrl(), model.getPath(), model.isPathAsDirectory());

                if (newStatus != oldStatus) {
                    if (DebugLog.enabled) {
                        DebugLog.debug(Store.class,
                                StringDecoder.decode(""),
                                oldStatus, newStatus);
                    }

                    model.setId(newStatus);
                    tasks.onChanged(oldStatus, model);

                    changedCount++;
                }

                tasks.onKept(model);
            }
        } finally {
            DownloadUtils.markProcessed(DownloadHelper.getContext());
            tasks.onFinished();

            if (DebugLog.enabled) {
                DebugLog.debug(Store.class,
                        StringDecoder.decode(""),
                        aliveCount, waitingCount, changedCount,
                    (System.currentTimeMillis() - startTimestamp));
            }
        }
    }

    public static final class Holder {

        private final static DownloadEngine INSTANCE = new DownloadEngine();

        private Holder() {
        }

        public static DownloadEngine getInstance() {
            return INSTANCE;
        }

    }
}
