package app.actions;

import androidx.fragment.app.FragmentManager;

/**
 * A fragment transaction waiting in an {@link ActionQueue}; {@link #a()} performs it.
 */
public abstract class TransactionAction {

    /** The kind of action: 1 pop, 3 back press, 4 load root fragments, 0 any other. */
    public final int action;

    /** The fragment manager the action works on, where one is set. */
    public FragmentManager a;

    public TransactionAction() {
        this(0);
    }

    public TransactionAction(int action) {
        this.action = action;
    }

    /** Performs the transaction. */
    public abstract void a();
}
