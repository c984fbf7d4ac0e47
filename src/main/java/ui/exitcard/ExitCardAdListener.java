/*
 * Receives the exit-card ad's load events and updates the shared ExitCardManager fields that
 * isValid and the dialog read. Shown and failed events are then forwarded to the caller's own
 * listener when one is set. A dialog already waiting in dialogHolder is switched from its loading
 * view to the ad as soon as the view arrives.
 */
package ui.exitcard;

import ads.core.AdEventListener;
import ads.model.AdError;
import ads.model.AdInfo;
import ads.request.AdCollection;

import android.content.Context;
import android.view.View;

public final class ExitCardAdListener implements AdEventListener {
    public final AdCollection adCallback;
    public final ExitCardManager manager;

    public ExitCardAdListener(ExitCardManager manager, AdCollection callback) {
        this.manager = manager;
        adCallback = callback;
    }

    @Override
    public final void onAdShown(Context context, AdInfo adInfo) {
        this.manager.loading = false;
        if (adCallback != null && adCallback.listener != null) {
            adCallback.listener.onAdShown(context, adInfo);
        }
    }

    @Override
    public final void onAdFailed(AdError error) {
        // Resetting shownAt to -1 and clearing exitView makes isValid return false, so a failed
        // load is never treated as a ready ad.
        this.manager.shownAt = -1;
        this.manager.loading = false;
        if (adCallback != null && adCallback.listener != null) {
            adCallback.listener.onAdFailed(error);
        }

        this.manager.exitView = null;
    }

    @Override
    public final void onAdClicked(View view, AdInfo adInfo) {
        // This timestamp starts the window that isValid measures against expireMinutes.
        this.manager.shownAt = System.currentTimeMillis();
        this.manager.loading = false;
        if (view != null) {
            this.manager.exitView = view;
        }

        if (this.manager.dialogHolder != null) {
            ExitCardTarget exitCardTarget = this.manager.dialogHolder;
            ExitCardManager.ExitCardDialog exitCardDialog = exitCardTarget.dialog;
            try {
                // The swap happens only when all three views exist; any exception is caught and
                // printed, and the callback still returns normally.
                if (exitCardDialog.cardView != null && exitCardDialog.loadingContainer != null && exitCardDialog.adContainer != null) {
                    exitCardDialog.cardView.setVisibility(View.VISIBLE);
                    exitCardDialog.loadingContainer.setVisibility(View.GONE);
                    ExitCardManager.getInstance().attachView(exitCardTarget.activity, exitCardDialog.adContainer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
