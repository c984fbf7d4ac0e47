package app.analytics;

import android.os.Bundle;

/** Receives an event with its parameters. */
public interface EventListener {
    void onEvent(Bundle params);
}
