// Stand-in for a media player's decoder lookup, not served by any registry.
package Z0;

public class t_2 {
    public interface f_2 {
        int a(Object decoder);
    }

    // The other mime type a decoder may take for the format; none here.
    public static String b(M0.o_2 format) {
        return null;
    }
}
