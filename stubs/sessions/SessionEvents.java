// Stand-in for the session library's event encoder, not served by any registry: writes an event as JSON.
package sessions;

import com.google.gson.Gson;

public final class SessionEvents {
    public static final Encoder ENCODER = new Encoder();

    private SessionEvents() {
    }

    public static final class Encoder {
        private final Gson gson = new Gson();

        public String encode(SessionEvent event) {
            return gson.toJson(event);
        }
    }
}
