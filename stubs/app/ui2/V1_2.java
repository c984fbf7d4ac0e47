// Stand-in for an ad SDK banner ad, not served by any registry.
package app.ui2;

public class V1_2 extends N1_2 {
}
