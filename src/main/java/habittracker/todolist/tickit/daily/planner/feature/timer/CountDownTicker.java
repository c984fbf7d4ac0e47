/*
 * Runs a countdown on an Android Handler loop that reposts message 1 about every 20 ms against an
 * absolute elapsedRealtime deadline. start sets the deadline and sends the first message at once.
 * Each message either ticks the listener and reposts with a delay that subtracts onTick's run
 * time, schedules one final message for the last partial interval, or calls onFinish and stops.
 * pause removes pending messages, and resume rebuilds the deadline from the remaining time saved
 * at the last tick.
 */
package habittracker.todolist.tickit.daily.planner.feature.timer;




import text.StringDecoder;
import app.session.IapManager;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class CountDownTicker {
    /**
     * Total countdown length in milliseconds, fixed at construction.
     */
    public final long millisInFuture;
    /**
     * Always 20 ms here; it is both the repost period and the cutoff for the final partial
     * interval.
     */
    public final long tickInterval;

    /**
     * stopTime is an absolute elapsedRealtime deadline; millisLeft is the remaining time at the
     * last tick and stays 0 until the first tick runs.
     */
    public long stopTime;
    public long millisLeft;

    public boolean paused = false;

    /**
     * Null is allowed; ticks and the finish then happen without callbacks.
     */
    public TickListener listener;

    public CountDownTicker(long durationMillis) {
        this.millisInFuture = durationMillis;
        this.tickInterval = 20;
    }

    public interface TickListener {
        void onTick(long millisLeft);

        void onFinish();
    }

    /** A listener that keeps ticking past the end. */
    public interface OvershootTickListener extends TickListener {
    }

    public boolean isPaused() {
        return paused;
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            synchronized (CountDownTicker.this) {
                // Measured on elapsedRealtime, so wall-clock changes don't shift the deadline.
                final long millisLeft = stopTime - SystemClock.elapsedRealtime();

                // At or past the deadline the loop ends: no message is reposted after onFinish.
                if (millisLeft <= 0) {
                    CountDownTicker.this.millisLeft = 0;
                    if (CountDownTicker.this.listener != null) {
                        CountDownTicker.this.listener.onFinish();
                    }
                } else if (millisLeft < tickInterval) {
                    CountDownTicker.this.millisLeft = 0;
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // Taken before onTick so that onTick's run time comes off the next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (CountDownTicker.this.listener != null) {
                        CountDownTicker.this.listener.onTick(millisLeft);
                    }

                    CountDownTicker.this.millisLeft = millisLeft;

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + tickInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than counter interval to
                    // execute, skip to the next interval
                    while (delay < 0) delay += tickInterval;

                    // With a 20 ms interval, a 5 ms onTick leaves a 15 ms delay; a 47 ms onTick
                    // gives -27, raised to -7 and then 13, landing on the next interval boundary.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    public final void start() {
        synchronized (this) {
            if (CountDownTicker.this.millisInFuture <= 0 && CountDownTicker.this.tickInterval <= 0) {
                throw new RuntimeException(StringDecoder.decodeString("", ""));
            }
            // The first message is sent without delay, so the first onTick comes almost at once.
            CountDownTicker.this.stopTime = SystemClock.elapsedRealtime() + CountDownTicker.this.millisInFuture;
            paused = false;
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    public final void cancel() {
        synchronized (this) {
            if (CountDownTicker.this.handler != null) {
                paused = false;
                // Only pending messages go; afterwards resume does nothing because paused is
                // false, and start must be called again.
                CountDownTicker.this.handler.removeMessages(1);
            }
        }
    }

    public final void resume() {
        if (millisInFuture <= 0 && tickInterval <= 0) {
            throw new RuntimeException(StringDecoder.decodeString("", ""));
        } else if (millisLeft < tickInterval) return;
        if (paused) {
            // The new deadline is now plus the remaining time saved at the last tick, which can be
            // up to one interval older than the pause: paused with 12,340 ms left, it runs another
            // 12,340 ms.
            stopTime = SystemClock.elapsedRealtime() + millisLeft;
            handler.sendMessage(handler.obtainMessage(1));
            paused = false;
        }
    }

    public final void pause() {
        synchronized (this) {
            if (CountDownTicker.this.handler != null) {
                // Ignored in the final interval, so the pending last message still fires onFinish.
                if (millisLeft < tickInterval) return;
                if (!paused) {
                    CountDownTicker.this.handler.removeMessages(1);
                    paused = true;
                }
            }
        }
    }
}
