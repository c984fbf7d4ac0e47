// Stand-in for a crash-report library's sender, not served under this name: its report transform is the
// JSON encoder.
package sending;

import reportjson.ReportJson;

public final class ReportSender {
    private ReportSender() {
    }

    public static final ReportJson.Encoder TRANSFORM = ReportJson.ENCODER;
}
