/*
 * Runnable that records the current screen on the MeasurementManager. With no screen class, it
 * sets the screen name as currentOrigin and clears currentSession, but only when no origin is set
 * yet or the name matches. With a class, it builds a SessionInfo from origin, class and timestamp
 * and installs both fields whatever was there before.
 */
package app.measurement;

public final class SetScreenNameTask implements Runnable {
    public final String screenClass;
    public final String screenName;
    public final String origin;
    public final long timestamp;
    public final MeasurementContext owner;

    public SetScreenNameTask(MeasurementContext measurementContext, String screenClass, String screenName, String origin, long timestamp) {
        this.screenClass = screenClass;
        this.screenName = screenName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.owner = measurementContext;
    }

    @Override
    public final void run() {
        String screenName = this.screenName;
        MeasurementContext measurementContext = this.owner;
        String screenClass = this.screenClass;
        if (screenClass == null) {
            MeasurementManager measurementManager = measurementContext.manager;
            // The state below is only touched after this check confirms the worker thread.
            measurementManager.getWorker().assertOnWorkerThread();
            String previousOrigin = measurementManager.currentOrigin;
            // Example: if currentOrigin is "Home" and screenName is "Cart", both fields are left
            // untouched.
            if (previousOrigin == null || previousOrigin.equals(screenName)) {
                measurementManager.currentOrigin = screenName;
                measurementManager.currentSession = null;
            }
            return;
        }
        SessionInfo sessionInfo = new SessionInfo(this.origin, screenClass, this.timestamp);
        MeasurementManager measurementManager2 = measurementContext.manager;
        measurementManager2.getWorker().assertOnWorkerThread();
        String currentOrigin = measurementManager2.currentOrigin;
        if (currentOrigin != null) {
            currentOrigin.equals(screenName);
        }
        measurementManager2.currentOrigin = screenName;
        measurementManager2.currentSession = sessionInfo;
    }
}
