package app.support;

/** Where the guide's files are downloaded from, and who hears how a download went. */
public final class DownloadHost {
    private DownloadHost() {
    }

    /** Told how a download went. */
    public interface Callback {
        void log(String value);
    }
}
