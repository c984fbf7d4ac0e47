// Stand-in for an ad SDK content view, not served by any registry: attach state and the container listener.
package app.content;

public class ContentView {
    public boolean attached;
    public ContentContainer.ContainerListener containerListener;

    /** Set once the view may show its content. */
    public boolean ready;

    /** Redraws the content; without the SDK there is none to draw. */
    public void refresh() {
    }

    public ContentView(ContentContainer.ContainerListener containerListener) {
        this.containerListener = containerListener;
    }
}
