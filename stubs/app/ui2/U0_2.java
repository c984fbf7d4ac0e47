// Stand-in for an ad SDK section value, not served by any registry.
package app.ui2;

public class U0_2 extends N1_2 {
}
