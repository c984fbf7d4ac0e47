// Stand-in for the component runtime's qualified type key, not served under this name.
package components;

public final class QualifiedKey {
    public final String qualifier;
    public final Class<?> type;

    public QualifiedKey(String qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
