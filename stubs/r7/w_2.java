// Stand-in for an ad SDK native card, not served by any registry.
package r7;

public class w_2 {
    public String title;
}
