// Stand-in for the installation id service, not served under this name: keeps what it is built from.
package Q6;

import java.util.concurrent.Executor;

public class e_2 {
    public final Object context;
    public final Object options;
    public final Object heartbeat;
    public final Object userAgent;
    public final Executor executor;

    public e_2(Object context, Object options, Object heartbeat, Object userAgent, Executor executor) {
        this.context = context;
        this.options = options;
        this.heartbeat = heartbeat;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
