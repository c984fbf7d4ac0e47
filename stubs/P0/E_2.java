// Stand-in for media player internals, not served under this name: the device's SDK level.
package P0;

public class E_2 {
    public static final int a_5 = android.os.Build.VERSION.SDK_INT;
}
