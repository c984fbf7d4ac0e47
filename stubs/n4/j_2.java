// Stand-in for the mobile ads SDK's ad value, not served by any registry.
package n4;

/** The value an ad earned; the stand-in SDK serves no ads, so none is ever made. */
public class j_2 {
}
