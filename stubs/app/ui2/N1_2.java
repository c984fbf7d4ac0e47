// Stand-in for an ad SDK request value, not served by any registry.
package app.ui2;

public class N1_2 {
}
