// Stand-in for the app options holder, not served under this name.
package h6;

public class f_2 {
    public Object options;

    public Object f() {
        return options;
    }
}
