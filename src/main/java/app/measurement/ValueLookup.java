package app.measurement;

/** Looks a setting up by key, with the value to use when it has none. */
public interface ValueLookup {
    String lookup(String key, String fallback);
}
