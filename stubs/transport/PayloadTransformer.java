// Stand-in for the data transport library's payload transformer, not served by any registry.
package transport;

/** Turns an event payload into the bytes to send. */
public interface PayloadTransformer {
    Object apply(Object payload);
}
