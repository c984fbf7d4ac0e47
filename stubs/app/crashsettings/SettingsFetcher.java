// Stand-in for the crash reporter's settings call, not served under this shape.
package app.crashsettings;

import android.util.Log;

import app.network.HttpGetRequest;
import app.network.HttpResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the settings request and reads its answer. */
public class SettingsFetcher {
    public final String url;

    public SettingsFetcher(String url) {
        this.url = url;
    }

    public static HashMap<String, String> buildQueryParams(SettingsRequestInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", info.buildVersion);
        params.put("display_version", info.displayVersion);
        params.put("instance", info.instanceId);
        return params;
    }

    public static void applyHeaders(HttpGetRequest request, SettingsRequestInfo info) {
        request.headers.put("X-CRASHLYTICS-GOOGLE-APP-ID", info.googleAppId);
        request.headers.put("Accept", "application/json");
    }

    /** The settings JSON of a successful answer, else null. */
    public JSONObject parseResponse(HttpResponse response) {
        if (response.code < 200 || response.code > 203 || response.body == null) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + response.code + ") from " + url);
            return null;
        }
        try {
            return new JSONObject(response.body);
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from " + url, e);
            return null;
        }
    }
}
