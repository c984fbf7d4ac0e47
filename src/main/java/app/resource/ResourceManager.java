/*
 * Lazily created singleton that, on init, loads a JSON config from directoryPath. It keeps the
 * config's url and its main and support entries as ConfigResult objects. It then copies the
 * folder, the url and the configured app name into the shared AppState. Callers set the public
 * fields directoryPath and configBuilder before calling init.
 */
package app.resource;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.config.ConfigBuilder;
import app.config.ConfigResult;
import state.AppState;

/** The guide's folder and config: the guides on offer and the archive to download. */
public final class ResourceManager {
    /** The config file that the guide folder holds, once fetched. */
    public static final String CONFIG_FILE = "guide_config.json";
    private static ResourceManager instance;

    public String directoryPath;
    public ConfigBuilder configBuilder;
    public String configUrl;
    public ConfigResult mainConfigResult;
    public ConfigResult supportConfigResult;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /** Reads the guide config from the folder and hands the folder on to the guide screen. */
    public void init(Context context) {
        File file = new File(directoryPath, CONFIG_FILE);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                // Reads until the buffer is full or the stream ends, since one read may return
                // fewer bytes; a shorter file decodes only what was read.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
                // Missing keys or objects leave null here.
                configUrl = json.optString("url", null);
                mainConfigResult = parse(json.optJSONObject("main"));
                supportConfigResult = parse(json.optJSONObject("support"));
            } catch (IOException | JSONException e) {
                Log.w("ResourceManager", "Unreadable guide config", e);
            }
        }
        // Runs even when the file is absent, so state.fileName then gets configUrl as it stood
        // before.
        AppState state = AppState.getInstance();
        state.dirPath = directoryPath;
        state.fileName = configUrl;
        if (configBuilder != null && configBuilder.appName != null) {
            state.info.appName = configBuilder.appName;
        }
    }

    /**
     * An absent section gives null; missing booleans default to false.
     */
    private ConfigResult parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new ConfigResult(json.optString("path", null), json.optBoolean("one_time"), json.optBoolean("localized"));
    }
}
