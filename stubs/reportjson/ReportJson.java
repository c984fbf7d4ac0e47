// Stand-in for a crash-report library's JSON transform, not served under this name: reads one object.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJson {
    private ReportJson() {
    }

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }

    /** Writes a report as JSON text. */
    public interface Encoder {
        String encode(Object report);
    }

    public static final Encoder ENCODER = report -> new com.google.gson.Gson().toJson(report);
}
