package app.warnings;

/** Tells that a fragment action ran after the state was saved. */
public class StateSavedWarning extends RuntimeException {
    public StateSavedWarning(String message) {
        super(message);
    }
}
