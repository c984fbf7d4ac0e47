package app.ui;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

/** Told when its trigger fires; as a guide listener, the trigger is the guide's removal. */
public interface ViewCallback extends OnGuideChangedListener {
    void onTrigger();

    @Override
    default void onShowed(Controller controller) {
    }

    @Override
    default void onRemoved(Controller controller) {
        onTrigger();
    }
}
