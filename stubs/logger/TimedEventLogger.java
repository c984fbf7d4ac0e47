// Stand-in for the crash reporting SDK's blocking event logger, not served under this name.
package logger;

import java.util.concurrent.TimeUnit;

public class TimedEventLogger {
    public final Object logger;
    public final TimeUnit timeUnit;

    public TimedEventLogger(Object logger, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeUnit = timeUnit;
    }
}
