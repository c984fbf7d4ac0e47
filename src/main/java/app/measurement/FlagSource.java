package app.measurement;

/** Gives a value on request, made by the implementer's kind. */
public interface FlagSource {
    Object fetch();
}
