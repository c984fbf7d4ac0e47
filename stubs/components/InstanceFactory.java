// Stand-in for the component runtime's factory contract, not served under this name: builds a component from the container.
package components;

public interface InstanceFactory {
    Object create(Container container);
}
