/*
 * Success listener that casts its delegate by kind and calls invoke with the result: UploadTask
 * for kind 0, o0.h for any other kind.
 */
package app.storage;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener that forwards the result to the callback chosen by kind.
 */
public final class DispatchListener implements OnSuccessListener {
    public final int kind;
    /**
     * This must have the type that matches kind, or the cast throws ClassCastException.
     */
    public final Ia.l_2 delegate;

    public DispatchListener(int kind, Ia.l_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                ((UploadTask) delegate).invoke(result);
                return;
            default:
                ((o0.h) delegate).invoke(result);
        }
    }
}
