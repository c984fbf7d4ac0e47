// Stand-in for the data transport library's transport factory, not served by any registry.
package Z3;

/** Makes named transports; the component runtime hands one in. */
public interface g_2 {
    Transport a(String name, b_2 encoding, transport.PayloadTransformer transformer);

    /** Sends events to a backend. */
    interface Transport {
        void a(a_2<?> event, ScheduleCallback callback);
    }

    /** Told when an event was scheduled, with the error if it was not. */
    interface ScheduleCallback {
        void a(Exception error);
    }
}
