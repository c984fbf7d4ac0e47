// Stand-in for a library's string helper under a scrambled name.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b) {
        return a.concat(b);
    }
}
