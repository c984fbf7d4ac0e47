// Stand-in for the crash reporter's settings JSON reader, not served by any registry.
package H6;

import app.crashreport.e0_2;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads settings from their JSON, with the clock that dates them. */
public interface f_2 {
    c_2 a(e0_2 clock, JSONObject json) throws JSONException;
}
