package state;

import model.SettingsTarget;

/** What the permission guide screen shows: the settings screen to open, the app's name and the guide files. */
public final class AppState {
    private static AppState instance;

    public SettingsTarget request;
    public final Info info = new Info();
    /** The folder of the downloaded guide, and its archive's name in it. */
    public String dirPath;
    public String fileName;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static final class Info {
        public Object appName = "";
    }
}
