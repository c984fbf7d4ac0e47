// Stand-in for the ad SDK's video player engine, not served by any registry: keeps the state the full-screen button reads and writes.
package com.my.target;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.Reference;

public class l0_2 {
    /** The context the player was made in. */
    public Reference<Context> C;
    /** Takes audio focus changes while the video plays. */
    public AudioManager.OnAudioFocusChangeListener d = focusChange -> { };
    /** Whether full-screen playback is turned off. */
    public boolean F;
    /** The play state; 1 before the first start, 4 once played full-screen. */
    public int z = 1;
    /** Whether the full-screen dialog is on show. */
    public boolean w;

    // Gives up full-screen playback after the dialog failed to open.
    public void c() {
        w = false;
    }
}
