package app.fragmentation;

import app.signin.TaskDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

import base.BaseActivity;

public final class TransitionState {

    public boolean ready;

    public BaseActivity enterStack;
    public BaseActivity exitStack;

    public TaskDispatcher handlerHelper;
    public gb.b_2 animationHelper;

    public hb.e_2 fragmentHelper;

    public final TaskDispatcher getHandlerHelper() {
        if (handlerHelper == null) {
            TaskDispatcher helper = new TaskDispatcher(7, false);
            Handler handler = new Handler(Looper.getMainLooper());
            kb.b_2 dispatcher = new kb.b_2();
            dispatcher.a = new LinkedList<>();
            dispatcher.b = handler;
            helper.target = dispatcher;
            handlerHelper = helper;
        }
        return handlerHelper;
    }

}
