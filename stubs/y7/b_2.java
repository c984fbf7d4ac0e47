// Stand-in for an ad SDK section loader, not served by any registry: hands the section to the result.
package y7;

import app.ui2.J0_2;
import app.ui2.U0_2;

public class b_2 {
    public void a(U0_2 section, J0_2 result) {
        result.result = section;
    }
}
