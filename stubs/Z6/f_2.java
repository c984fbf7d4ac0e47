// Stand-in for the component runtime's library version contract, not served under this name.
package Z6;

import android.content.Context;

public class f_2 {
    /** Reads a version string from the app's context. */
    public interface a_2 {
        String d(Context context);
    }
}
