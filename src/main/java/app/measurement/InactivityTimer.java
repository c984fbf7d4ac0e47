/*
 * Scheduled task that, when fired, disconnects the ServiceConnector if it is still connected.
 */
package app.measurement;

public final class InactivityTimer extends ScheduledTask {
    public final ServiceConnector service;

    public InactivityTimer(ServiceConnector serviceConnector, ServiceHost serviceHost) {
        super(serviceHost);
        this.service = serviceConnector;
    }

    @Override
    public final void execute() {
        ServiceConnector connector = this.service;
        connector.checkThread();
        // If not connected, there is nothing to do and nothing is logged.
        if (connector.isConnected()) {
            connector.getLogger().verbose.log("Inactivity, disconnecting from the service");
            connector.disconnect();
        }
    }
}
