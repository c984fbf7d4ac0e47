/*
 * Receives the copy result from AssetCopier on the looper it was built with, which startCopyRing
 * sets to the main looper. Only when the copier has a listener and msg.what is 1 does it call
 * AssetStorage.cleanUp with the copier's app and a decoded name.
 */
package app.support;

import app.session.IapManager;
import app.storage.AssetStorage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import habittracker.todolist.tickit.daily.planner.App;

public final class CopyHandler extends Handler {
    public final AssetCopier copier;

    public CopyHandler(AssetCopier copier, Looper looper) {
        super(looper);
        this.copier = copier;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (copier.listener != null) {
            if(msg.what == 1) {
                String NOTIFICATION_ID = IapManager.decodeString("", "");
                AssetStorage.cleanUp(copier.app, NOTIFICATION_ID);
            }
            if (msg.what == 0) {
                String.valueOf(msg.obj);
            }

        }
    }
}
