// Stand-in for a sync library's bridge, not served under this name: a handler answers a request text.
package sync;

import java.io.IOException;

public final class SyncBridge {
    private SyncBridge() {
    }

    public interface Handler {
        String handle(String request) throws IOException;
    }
}
