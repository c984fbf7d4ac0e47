/*
 * Runnable that first makes sure the MeasurementManager is initialized, then passes the
 * AppMetadata payload to it. Mode 0 calls handleAppMetadata directly and mode 1 calls
 * handleAppMetadataAsync.
 */
package app.measurement;

public final class ServiceTask implements Runnable {
    public final int mode;
    public MeasurementContext owner;
    public AppMetadata payload;

    public ServiceTask() {
        this.mode = 0;
    }

    /**
     * This constructor sets mode 1, which takes the handleAppMetadataAsync branch.
     */
    public ServiceTask(MeasurementContext owner, AppMetadata payload) {
        this.mode = 1;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementContext measurementContext = this.owner;
                MeasurementManager measurementManager = measurementContext.manager;
                measurementManager.ensureInitialized();
                measurementManager.handleAppMetadata(this.payload);
                return;
            default:
                MeasurementContext measurementContext2 = this.owner;
                measurementContext2.manager.ensureInitialized();
                measurementContext2.manager.handleAppMetadataAsync(this.payload);
                return;
        }
    }
}
