// Stand-in for a crash-report library's report, not served under this name: the charset its JSON uses.
package reports;

import java.nio.charset.Charset;

public final class CrashReport {
    private CrashReport() {
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
