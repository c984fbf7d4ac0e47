/*
 * Chooses which screen opens for a picked journey, based on the JourneyData passed to invoke. With
 * no data, or a start time of 0, it opens JourneyIntroduceActivity. Otherwise it may first route
 * to the activity class held in DensityUtil.iapActivity with request code 1002. In every remaining
 * case it opens JourneyDetailActivity. The host fragment supplies the context and receives the
 * activity results.
 */
package app.journey.viewmodel;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import util.DensityUtil;

import prefs.CounterPrefs;

import app.debug.DebugPrefs;

import remote.RemoteFlags;

import kotlin.Unit;

import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;

public final class JourneyOpenAction implements Function1<Object, Unit> {

    public final RecyclerFragment host;
    public final long journeyId;

    public JourneyOpenAction(RecyclerFragment host, long journeyId) {
        this.host = host;
        this.journeyId = journeyId;
    }

    @Override
    public final Unit invoke(Object journeyData) {
        JourneyData journeyData1 = ((JourneyData) journeyData);
        // Despite its name, hasStarted is true when there is no data or the start time is 0, and
        // that is the case that opens the introduction.
        boolean hasStarted = (journeyData1 == null || journeyData1.getStartTime() == 0);
        if (hasStarted) {
            Intent intent = new Intent(this.host.requireContext(), (Class<?>) JourneyIntroduceActivity.class);
            intent.putExtra(IapManager.decodeString("", ""), this.journeyId);
            // Progress extras are added only when data exists. A null journey sends the id alone.
            if (journeyData1 != null) {
                intent.putExtra(IapManager.decodeString("", ""), journeyData1.getFinishedCount());
                intent.putExtra(IapManager.decodeString("", ""), journeyData1.getLastFinishedTime());
            }
            // The introduction and detail launches share request code 1001; only the gate screen
            // uses 1002.
            this.host.startActivityForResult(intent, 1001, null);
        } else {
            DebugPrefs prefs = DebugPrefs.INSTANCE;
            // Reads the third delegated property of DebugPrefs through its delegate and treats the
            // result as a Boolean.
            Object enable_lock_journey = DebugPrefs.lockJourneyPref.getValue(prefs, DebugPrefs.delegatedProperties[2]);
            boolean showAd = ((Boolean) enable_lock_journey).booleanValue();
            // While the preference is off, both remote flags are on and the user is not unlocked, open the gate screen first
            if (!showAd) {
                boolean p = RemoteFlags.isEnabled(IapManager.decodeString("", ""));
                if (p && RemoteFlags.isEnabled(IapManager.decodeString("", "")) && !CounterPrefs.INSTANCE.isUnlocked()) {
                    // If building or starting the gate intent throws, the exception is printed and
                    // the click ends without opening the detail screen.
                    try {
                        Intent intent2 = new Intent(this.host.requireContext(), (Class<?>) DensityUtil.iapActivity);
                        intent2.putExtra(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                        // The gate gets the journey id as a string, while the other screens get it
                        // as a long extra.
                        intent2.putExtra(IapManager.decodeString("", ""), "" + this.journeyId);
                        this.host.startActivityForResult(intent2, 1002, null);
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached when the preference is on, when either remote flag is off, or when
            // CounterPrefs reports the user as unlocked.
            Intent intent3 = new Intent(this.host.requireContext(), (Class<?>) JourneyDetailActivity.class);
            intent3.putExtra(IapManager.decodeString("", ""), this.journeyId);
            this.host.startActivityForResult(intent3, 1001, null);
        }
        return Unit.INSTANCE;
    }
}
