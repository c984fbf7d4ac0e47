/*
 * Accepts file names by prefix: kind 0 keeps names beginning "aqs.", any other kind keeps names
 * beginning "event" unless they end with an underscore.
 */
package app.crashreport;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return str.startsWith("aqs.");
            default:
                // Example: "event_1" is accepted, while "event_1_" is rejected.
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
