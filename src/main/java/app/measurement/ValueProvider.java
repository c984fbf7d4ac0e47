package app.measurement;

/** Supplies a value on request. */
public interface ValueProvider {
    Object getValue();
}
