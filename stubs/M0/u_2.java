// Stand-in for a media player's media metadata, not served under this name: the values a builder collected.
package M0;

import android.net.Uri;
import android.os.Bundle;

public class u_2 implements g_2 {
    /** The Bundle keys of the fields. */
    public static final String S = "S";
    public static final String T = "T";
    public static final String U = "U";
    public static final String V = "V";
    public static final String W = "W";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String Z = "Z";
    public static final String a0 = "a0";
    public static final String b0 = "b0";
    public static final String c0 = "c0";
    public static final String d0 = "d0";
    public static final String e0 = "e0";
    public static final String f0 = "f0";
    public static final String g0 = "g0";
    public static final String h0 = "h0";
    public static final String i0 = "i0";
    public static final String j0 = "j0";
    public static final String k0 = "k0";
    public static final String l0 = "l0";
    public static final String m0 = "m0";
    public static final String n0 = "n0";
    public static final String o0 = "o0";
    public static final String p0 = "p0";
    public static final String q0 = "q0";
    public static final String r0 = "r0";
    public static final String s0 = "s0";
    public static final String t0 = "t0";
    public static final String u0 = "u0";
    public static final String v0 = "v0";
    public static final String w0 = "w0";
    public static final String x0 = "x0";
    public static final String y0 = "y0";

    public final a_2 values;

    public u_2(a_2 builder) {
        // Keeps the builder itself, so later changes to the builder show through this value; the
        // library's metadata copies each field out of the builder when it is built.
        this.values = builder;
    }

    /** Collects the fields of a metadata value. */
    public static class a_2 {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public F_2 h, i;
        public byte[] j;
        public Integer k, m, n, o, r, s, t, u, v, w, A, B, F;
        public Uri l;
        public Boolean p, q;
        public Bundle G;
    }
}
