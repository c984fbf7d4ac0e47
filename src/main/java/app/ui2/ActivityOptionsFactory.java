/*
 * Supplies a basic ActivityOptions instance through one static factory method.
 */
package app.ui2;

import android.app.ActivityOptions;

public abstract class ActivityOptionsFactory {

    public static ActivityOptions basicActivityOptions() {
        return ActivityOptions.makeBasic();
    }
}
