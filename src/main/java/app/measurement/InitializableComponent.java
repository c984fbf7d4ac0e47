/*
 * Base for components that must be initialized once. The constructor raises the host's initCount.
 * initialize calls performInit, and on a false result it increments the host's pendingCounter and
 * marks the component initialized.
 */
package app.measurement;

public abstract class InitializableComponent extends ServiceComponent {
    public boolean initialized;

    public InitializableComponent(ServiceHost host) {
        super(host, 0);
        this.host.initCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean performInit();

    public final void initialize() {
        // A second call throws, and checkInitialized throws until initialized has been set.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!performInit()) {
            this.host.pendingCounter.incrementAndGet();
            this.initialized = true;
        }
    }
}
