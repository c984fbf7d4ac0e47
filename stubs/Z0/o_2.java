// Stand-in for a media player's decoder description, not served by any registry.
package Z0;

public class o_2 {
    /** The mime type that the decoder takes. */
    public String b;

    public o_2(String mimeType) {
        this.b = mimeType;
    }

    // Whether the decoder takes the format.
    public boolean c(M0.o_2 format, boolean initialized) {
        return b != null && b.equals(format.u);
    }
}
