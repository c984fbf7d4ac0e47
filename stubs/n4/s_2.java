// Stand-in for the mobile ads SDK's paid-event listener, not served by any registry.
package n4;

/** Told the value an ad earned when it is shown. */
public interface s_2 {
    void j(j_2 adValue);
}
