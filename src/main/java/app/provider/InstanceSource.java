package app.provider;

/** Provides an instance on request. */
public interface InstanceSource {
    Object provide();
}
