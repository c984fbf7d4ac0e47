package Y9;

import habittracker.todolist.tickit.daily.planner.journey.widget.MySwipeView;

/** Runs once the swipe row is laid out: its content layer's resting x becomes the swipe origin. */
public final class SwipeInitRunnable implements Runnable {
    public final MySwipeView view;
    public final int kind;

    public SwipeInitRunnable(MySwipeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.originX = view.contentLayout.getX();
    }
}
