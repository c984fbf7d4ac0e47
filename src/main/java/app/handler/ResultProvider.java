/*
 * Produces a value on demand, chosen by type from the stored target. The options are a value
 * loaded from a ValueHolder's source, a boolean or long extra from an activity's intent, or a list
 * of light colours for a guide fragment.
 */
package app.handler;

import kotlin.reflect.KProperty;

import android.content.Context;

import androidx.fragment.app.Fragment;

import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;

import kotlin.jvm.functions.Function0;
import compat.ResourceUtil;
import app.session.IapManager;
import app.util.AppUtils;
import app.guide.GuideBaseFragment;

public final /* synthetic */ class ResultProvider implements Function0 {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ ResultProvider(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Context appContext;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Calls the holder's source again on every invoke, so nothing is cached here.
                return ((ValueHolder) obj).source.load();
            case 1:
                KProperty<Object>[] properties = SoundEffectActivity.propertyDelegates;
                // A missing extra gives true here and 0 in the long case below.
                return Boolean.valueOf(((SoundEffectActivity) obj).getIntent().getBooleanExtra(IapManager.decodeString("", ""), true));
            case 2:
                KProperty<Object>[] properties2 = JourneyIntroduceActivity.bindingProperties;
                return Long.valueOf(((JourneyIntroduceActivity) obj).getIntent().getLongExtra(IapManager.decodeString("", ""), 0L));
            default:
                // Uses the fragment's own context while it is attached to an activity and the
                // application context otherwise, so the colours still resolve after the fragment
                // detaches.
                Fragment fragment = (GuideBaseFragment) obj;
                if (fragment.getActivity() != null) {
                    appContext = fragment.requireContext();
                    IapManager.decodeString("", "");
                } else {
                    appContext = AppUtils.getAppContext();
                }
                // Eight colours in the fixed index order 0, 3, 1, 2, 5, 7, 6, 4. For example, list
                // position 1 holds light colour 3.
                return kotlin.collections.CollectionsKt.listOf(new Integer[]{ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(0)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(3)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(1)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(2)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(5)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(7)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(6)), ResourceUtil.getColor(appContext, PellaVoUtils.getLightColorRes(4))});
        }
    }
}
