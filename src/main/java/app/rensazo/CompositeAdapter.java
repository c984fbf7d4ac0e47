package app.rensazo;

import app.session.IapManager;

/**
 * The string helper that the two database schemas call on CompositeAdapter; the same helper
 * stands in app.callbacks.CompositeAdapter, which implements library interfaces that the build
 * does not have, so the schemas reach it here.
 */
public final class CompositeAdapter {

    private CompositeAdapter() {
    }

    // Appends the decoded text, then the suffix.
    public static void appendLocalized(String prefix, String key, String suffix, StringBuilder sb) {
        sb.append(IapManager.decodeString(prefix, key));
        sb.append(suffix);
    }

    public static void appendParts(String prefix, String key, String suffix, StringBuilder sb) {
        appendLocalized(prefix, key, suffix, sb);
    }
}
