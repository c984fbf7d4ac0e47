package app.config;

import app.logging.EventLogger;

/** The settings that the guide is set up with. */
public class ConfigBuilder {
    public final int kind;
    public String appName;
    public EventLogger logger;
    /** Whether each guide is offered once only. */
    public boolean oneTimeMode;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
