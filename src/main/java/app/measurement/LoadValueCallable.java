/*
 * Callable that makes sure the MeasurementManager is initialized, then loads the stored value for
 * the AppMetadata's package name and returns it wrapped in a WhereCondition.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class LoadValueCallable implements Callable {
    public final AppMetadata key;
    public final MeasurementContext owner;

    public LoadValueCallable(MeasurementContext measurementContext, AppMetadata appMetadata) {
        this.key = appMetadata;
        this.owner = measurementContext;
    }

    @Override
    public final Object call() {
        MeasurementContext measurementContext = this.owner;
        MeasurementManager manager = measurementContext.manager;
        // Initialization must come before loadAppValue is called.
        manager.ensureInitialized();
        AppMetadata appMetadata = this.key;
        return new WhereCondition(measurementContext.manager.loadAppValue(appMetadata.packageName));
    }
}
