/*
 * Adds each given fragment to the same container in one transaction, tagged with its class name.
 * Each fragment's arguments get a root status of 1 and the container id. Every fragment after the
 * first is hidden, and the transaction is committed with state loss allowed.
 */
package app.fragmentation;

import app.signin.TaskDispatcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.actions.TransactionAction;
import ui.base.HostedFragment;

public final class PushFragmentsTask extends TransactionAction {

    public final TaskDispatcher rootDispatcher;

    public final FragmentManager manager;

    public final HostedFragment[] fragments;

    public PushFragmentsTask(TaskDispatcher rootDispatcher, FragmentManager manager, HostedFragment[] fragments) {
        super(4);
        this.rootDispatcher = rootDispatcher;
        this.manager = manager;
        this.fragments = fragments;
    }

    @Override
    public final void a() {
        FragmentManager fm = this.manager;
        // getClass() only forces a NullPointerException when the manager is null.
        fm.getClass();

        FragmentTransaction transaction = fm.beginTransaction();

        // An empty array still begins and commits an empty transaction.
        for (int i = 0; i < this.fragments.length; i++) {
            Fragment fragment = this.fragments[i];

            rootDispatcher.getClass();

            Bundle args = fragment.getArguments();
            // Missing arguments get a new Bundle first, so putInt never runs on null.
            if (args == null) {
                args = new Bundle();
                fragment.setArguments(args);
            }

            int i2 = 1;
            args.putInt("fragmentation_arg_root_status", i2);

            Bundle args2 = this.fragments[i].getArguments();
            if (args2 == null) {
                args2 = new Bundle();
                fragment.setArguments(args2);
            }

            // The stored container id is the same id the fragment is added to below.
            args2.putInt("fragmentation_arg_container", 2131362253);

            Fragment fragmentToAdd = this.fragments[i];
            Class fragmentClass = fragmentToAdd.getClass();
            String fragmentClassName = fragmentClass.getName();
            // Tags are class names, so two fragments of the same class share a tag.
            transaction.add(2131362253, fragmentToAdd, fragmentClassName);

            // Example: with three fragments, index 0 stays visible and indices 1 and 2 are added
            // hidden.
            if (i != 0) {
                Fragment fragmentToHide = this.fragments[i];
                transaction.hide(fragmentToHide);
            }
        }

        rootDispatcher.getClass();
        TaskDispatcher.logSaveStateWarning(fm, "commit()");
        transaction.commitAllowingStateLoss();
    }
}
