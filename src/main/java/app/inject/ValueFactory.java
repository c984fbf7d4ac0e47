package app.inject;

/** Makes a value on request. */
public interface ValueFactory {
    Object get();
}
