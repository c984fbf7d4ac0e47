/*
 * Pairs a dialog waiting for its ad with its MainActivity, so that ExitCardAdListener can later
 * attach the ad view there.
 */
package ui.exitcard;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;

public final class ExitCardTarget {
    public final MainActivity activity;

    public final ExitCardManager.ExitCardDialog dialog;

    public ExitCardTarget(ExitCardManager.ExitCardDialog dialog_exit, MainActivity mainActivity) {
        this.dialog = dialog_exit;
        this.activity = mainActivity;
    }
}
