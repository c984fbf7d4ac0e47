/*
 * Reports whether an implementer is currently in its expanded state.
 */
package expansion;

public interface Expandable {

    boolean isExpanded();
}
