// Stand-in for an ad SDK content view, not served by any registry: attach state and the container listener.
package app.content;

public class ContentView {
    public boolean attached;
    public ContentContainer.ContainerListener containerListener;

    public ContentView(ContentContainer.ContainerListener containerListener) {
        this.containerListener = containerListener;
    }
}
