/*
 * Copies the bundled ring sound from the APK assets to a chosen directory on a background thread,
 * then hands the outcome to the main thread. startCopyRing stores the listener, creates a
 * CopyHandler on the main looper the first time, and starts a thread named copyRing that runs
 * copyAssets. The thread then sends a Message to the handler: what is 1 if copySucceeded is true
 * and 0 if not, and obj is errorMessage. copySucceeded is volatile because it is written on the
 * worker thread and read when the message is built.
 */
package app.support;

import android.os.Looper;
import android.os.Message;

import app.signin.TaskDispatcher;

import android.content.res.AssetManager;

import habittracker.todolist.tickit.daily.planner.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {
    private static final String RING_FILE = "Forest.mp3";
    public static AssetCopier instance;
    public App app;
    public TaskDispatcher listener;
    public volatile boolean copySucceeded;
    public String errorMessage;
    public CopyHandler handler;

    public AssetCopier() {
    }

    /**
     * Creates the singleton lazily under the class lock. Once the instance exists, the App passed
     * to later calls is ignored.
     */
    public static synchronized AssetCopier getInstance(App app) {
        if (instance == null) {
            instance = new AssetCopier();
            instance.app = app;
        }
        return instance;
    }

    /** Copies the bundled ring sound into [outDir] in the background, then tells [listener]. */
    public final void startCopyRing(String outDir, TaskDispatcher listener) {
        this.listener = listener;
        if (handler == null) {
            handler = new CopyHandler(this, Looper.getMainLooper());
        }
        new Thread(() -> {
            copyAssets(app, RING_FILE, outDir + File.separator + RING_FILE);
            // obtainMessage takes a pooled Message. obj may be null when no copy has failed.
            Message message = handler.obtainMessage(copySucceeded ? 1 : 0, errorMessage);
            handler.sendMessage(message);
        }, "copyRing").start();
    }

    /**
     * AssetManager.list returns the entries under a path, so a non-empty array is treated as a
     * folder. The folder is recreated under outPath and each child is copied by recursion. An
     * empty array is treated as a single file and streamed in 1024-byte chunks. For path
     * Forest.mp3 the list is empty, so the sound ends up at outDir/Forest.mp3.
     */
    public final void copyAssets(App app, String path, String outPath) {
        String[] assets;
        try {
            AssetManager assetManager = app.getAssets();
            assets = assetManager.list(path);
            if (assets.length > 0) {
                File dir = new File(outPath);
                if (!dir.exists())
                    dir.mkdirs();

                for (String asset : assets) {
                    // An empty path is the asset root, so children are named without a leading
                    // separator.
                    if (!path.equals("")) {
                        copyAssets(app, path + File.separator + asset, outPath + File.separator + asset);
                    } else {
                        copyAssets(app, asset, outPath + File.separator + asset);
                    }
                }
            } else {
                File outFile = new File(outPath);
                InputStream in = app.getAssets().open(path);
                OutputStream out = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                in.close();
                out.close();

            }
            copySucceeded = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            copySucceeded = false;
        }

    }
}
