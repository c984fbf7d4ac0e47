// Stand-in for the component runtime's lazy value, not served under this name: builds its value once, on first use.
package u6;

import java.util.concurrent.Callable;

public class m_2<T> {
    private Callable<T> factory;
    private T value;

    public m_2(Callable<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (factory != null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            factory = null;
        }
        return value;
    }
}
