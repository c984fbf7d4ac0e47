package app.callbacks;

import Ta.E0_2;
import app.ads2.DetailAdSlot;
import app.guide.GuideBaseFragment;
import app.guide.GuideEndTimeFragment;
import app.guide.GuideProgressFragment;
import app.guide.GuideSelectDaysFragment;
import app.guide.GuideStartTimeFragment;
import app.guide.HabitGuideFragment;
import app.guide.TimekeepingGuideFragment;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugAllBuildInActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugAllBuildInActivity$mAdapter$2$1;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import prefs.CounterPrefs;

public final class ProviderFactory implements Ia.a_2 {
    public final int type;

    public ProviderFactory(final int type) {
        this.type = type;
    }

    @Override
    public final Object c() {
        switch (type) {
            case 0: {
                Pa.g_2<Object>[] bindingProperties = SplashActivity.bindingProperties;
                E0_2 job = new E0_2();
                ab.c_2 defaultDispatcher = Ta.U_2.a;
                za.h coroutineContext = za.h.a_2.a_3.c(job, Ya.r_2.a);
                return new Ya.f_2(coroutineContext);
            }
            case 1: {
                return CounterPrefs.instance.load();
            }
            case 2: {
                return new DetailAdSlot();
            }
            case 3: {
                Pa.g_2<Object>[] delegatedProperties = DebugAllBuildInActivity.delegatedProperties;
                wa.r_2 emptyList = wa.r_2.a;
                return new DebugAllBuildInActivity$mAdapter$2$1(
                        2131558523,
                        emptyList);
            }
            default: {
                Pa.g_2<Object>[] delegatedProperties = NewUserGuideActivity.delegatedProperties;
                return wa.k_2.e(new GuideBaseFragment[]{
                        new GuideStartTimeFragment(),
                        new GuideEndTimeFragment(),
                        new GuideSelectDaysFragment(),
                        new HabitGuideFragment(),
                        new TimekeepingGuideFragment(),
                        new GuideProgressFragment()
                });
            }
        }
    }
}
