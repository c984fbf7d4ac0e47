/*
 * Builds one of five kinds of object on demand, picked by the type given at construction, and
 * returns it as Object. Type 0 makes a coroutine scope, type 1 loads stored counter preferences,
 * type 2 creates a detail ad slot, type 3 creates an adapter with an empty list, and any other
 * type returns the fixed list of guide pages. Nothing is cached here, so each call runs its branch
 * again.
 */
package app.callbacks;

import kotlinx.coroutines.CompletableJob;
import app.ads2.DetailAdSlot;
import app.guide.GuideBaseFragment;
import app.guide.GuideEndTimeFragment;
import app.guide.GuideProgressFragment;
import app.guide.GuideSelectDaysFragment;
import app.guide.GuideStartTimeFragment;
import app.guide.HabitGuideFragment;
import app.guide.TimekeepingGuideFragment;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugAllBuildInActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.BuildInHabitAdapter;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import prefs.CounterPrefs;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ProviderFactory(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                kotlin.reflect.KProperty<Object>[] bindingProperties = SplashActivity.bindingProperties;
                // The scope pairs a SupervisorJob, so a failing child does not cancel its
                // siblings, with the Main dispatcher, so work launched in it runs on the main
                // thread by default.
                CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlin.coroutines.CoroutineContext coroutineContext = job.plus(kotlinx.coroutines.Dispatchers.getMain());
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext);
            }
            case 1: {
                return CounterPrefs.instance.load();
            }
            case 2: {
                return new DetailAdSlot();
            }
            case 3: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = DebugAllBuildInActivity.delegatedProperties;
                java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
                // The adapter starts with a fixed layout resource and an empty list.
                return new BuildInHabitAdapter(
                        2131558523,
                        emptyList);
            }
            default: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = NewUserGuideActivity.delegatedProperties;
                // Pages are listed in order: start time, end time, days, habit, timekeeping,
                // progress. New fragment instances are made on each call, so two callers never
                // share a page.
                return kotlin.collections.CollectionsKt.listOf(new GuideBaseFragment[]{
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
