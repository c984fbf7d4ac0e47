// Stand-in for the component runtime's container, not served under this name: looks up registered instances.
package components;

public interface Container {
    Object get(QualifiedKey key);
}
