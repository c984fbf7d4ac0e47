package app.config;

/** Marks a provider of configuration values. */
public interface ConfigProvider {
}
