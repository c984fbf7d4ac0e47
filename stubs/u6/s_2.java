// Stand-in for the component runtime's container, not served under this name: looks components up by type.
package u6;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<Object, Object> components = new HashMap<>();

    // The component of the given type.
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type) {
        return (T) components.get(type);
    }

    // A provider of the given type.
    public Object h(Class<?> type) {
        return components.get(type);
    }

    // A deferred value of the given type.
    public Object c(Class<?> type) {
        return components.get(type);
    }

    // The component of the given qualified type.
    public Object e(r_2 qualified) {
        return components.get(qualified);
    }
}
