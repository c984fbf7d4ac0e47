/*
 * State shared by one transition. It holds a ready flag that is cleared while an animation runs,
 * two activity references, and a TaskDispatcher. The dispatcher is built on first request with an
 * ActionQueue backed by a LinkedList and a main-looper Handler.
 */
package app.fragmentation;

import app.signin.TaskDispatcher;
import app.actions.ActionQueue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

import base.BaseActivity;

public final class TransitionState {

    /**
     * AnimationEndListener sets this to false when an animation starts and back to true after its
     * duration.
     */
    public boolean ready;

    public BaseActivity enterStack;
    public BaseActivity exitStack;

    public TaskDispatcher handlerHelper;
    public Object animationHelper;

    public Object fragmentHelper;

    /** The activity whose fragments this delegate handles. */
    public final BaseActivity getActivity() {
        // The activity returned is exitStack, not enterStack.
        return exitStack;
    }

    public final TaskDispatcher getTaskDispatcher() {
        return getHandlerHelper();
    }

    public final TaskDispatcher getHandlerHelper() {
        // The dispatcher is built once and the same instance is returned on every later call.
        if (handlerHelper == null) {
            TaskDispatcher helper = new TaskDispatcher(7, false);
            Handler handler = new Handler(Looper.getMainLooper());
            ActionQueue dispatcher = new ActionQueue();
            dispatcher.a = new LinkedList<>();
            dispatcher.b = handler;
            helper.target = dispatcher;
            handlerHelper = helper;
        }
        return handlerHelper;
    }

}
