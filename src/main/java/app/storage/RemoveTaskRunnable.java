/*
 * Looks up the task stored under key in UploadManager.listeners and calls start or finish on it,
 * depending on isStart. The key is removed afterwards even when no task was stored.
 */
package app.storage;

import java.util.concurrent.ConcurrentHashMap;

public final class RemoveTaskRunnable implements Runnable {
    public final boolean isStart;
    public final String key;

    public RemoveTaskRunnable(boolean isStart, String key) {
        this.isStart = isStart;
        this.key = key;
    }

    @Override
    public final void run() {
        ConcurrentHashMap<String, UploadManager.Task> tasks = UploadManager.listeners;
        String entry = key;

        if (isStart) {
            UploadManager.Task task = tasks.get(entry);
            if (task != null) {
                task.start(entry);
            }
        } else {
            UploadManager.Task task2 = tasks.get(entry);
            if (task2 != null) {
                task2.finish(entry);
            }
        }
        tasks.remove(entry);
    }
}
