package app.ui;

/** Told when its trigger fires. */
public interface ViewCallback {
    void onTrigger();
}
