// Stand-in for a value provider, not served under this name.
package j4;

public class c_2 {
    public Object value;

    public Object d() {
        return value;
    }
}
