// Stand-in for an ad SDK content container, not served by any registry: only the listener type its callers use.
package app.content;

public final class ContentContainer {
    public interface ContainerListener {
        void notifyContent(ContentView contentView);
    }
}
