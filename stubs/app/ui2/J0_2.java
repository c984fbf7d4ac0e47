// Stand-in for an ad SDK result holder, not served by any registry.
package app.ui2;

public class J0_2 {
    public Object result;
}
