/*
 * Produces a value on demand for one of several screens, picked by the type given at construction,
 * with the stored object cast to the screen that type expects. Depending on the type it returns a
 * settings handler, an inflated row view, level information for a journey, a long read from the
 * launching intent, the music list with download states filled in, a start-of-day time, a fixed
 * list of suggested habits, or an inflated view for the medal screen. This class keeps no cache of
 * its own, so each call runs its branch again.
 */
package app.callbacks;



import text.StringDecoder;
import app.session.IapManager;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.guide.GuideBaseFragment;
import app.guide.TargetHabit;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneySuccessActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.data.MusicDataManager;
import habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import handler.SettingsHandler;
import app.levels.LevelData;
import common.Day;
import downloader.DownloadTracker;
import downloader.MusicDownloader;
import app.crashreport.DateUtils;

import java.util.List;

public final class LazyViewProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 6 have their own branches; anything else reaches the medal-view branch.
     */
    public final int type;
    public final Object activity;

    public LazyViewProvider(Object obj, final int type) {
        this.type = type;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0: {
                SettingsFragment.Companion companion = SettingsFragment.companion;
                SettingsFragment fragment = (SettingsFragment) activity;
                return new SettingsHandler(fragment);
            }

            case 1: {
                TodayFragment fragment = (TodayFragment) activity;

                LayoutInflater inflater = fragment.getLayoutInflater();

                RecyclerView recyclerView = fragment.recyclerView;

                // The recycler view must be set before this runs. If it is still null, the Kotlin
                // uninitialized-property exception is thrown, and the throw after it is never
                // reached because that call always throws.
                if (recyclerView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                // Passing the recycler view as parent with attachToRoot false gives the new view
                // layout parameters for that parent without adding it to the list.
                return inflater.inflate(2131558609, recyclerView, false);
            }

            case 2: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = JourneyDetailActivity.delegatedProperties;
                kotlin.Lazy holder = LevelData.stageProvider;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) activity;
                return LevelData.getLevelInfo(journeyDetailActivity.getJourneyId());
            }

            case 3: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = JourneySuccessActivity.delegatedProperties;
                JourneySuccessActivity journeySuccessActivity = (JourneySuccessActivity) activity;
                // Falls back to 0 when the intent carries no such extra.
                return journeySuccessActivity.getIntent().getLongExtra(StringDecoder.decode("", ""), 0L);
            }

            case 4: {
                MusicSettingActivity.Companion companion = MusicSettingActivity.companion;
                String tag = MusicDataManager.TAG;

                MusicSettingActivity musicSettingActivity = (MusicSettingActivity) activity;

                List<MusicData> musicList = MusicDataManager.getMusicList(musicSettingActivity);

                // Each track gets one of three states: 1 when its file is already downloaded, 2
                // plus its progress when a progress is recorded, and 0 otherwise. For example, a
                // track stored with progress 40 gets status 2 and progress 40, while a track that
                // is neither on disk nor in the map gets 0.
                for (MusicData musicData : musicList) {
                    String music = musicData.getMusic();
                    // The disk check comes first, so a track that is both downloaded and in the
                    // progress map counts as downloaded and download is not called for it.
                    if (DownloadTracker.isDownloaded(musicSettingActivity, music)) {
                        musicData.setStatus(1);
                        continue;
                    }

                    // -1 means no recorded progress, so a track missing from the progress map
                    // falls through to status 0.
                    int progress = -1;

                    Integer integer = MusicDownloader.progressMap.get(music);
                    if (integer != null) {
                        progress = integer;
                    }

                    if (progress != -1) {
                        musicData.setStatus(2);
                        musicData.setDownloadProgress(progress);
                        String music2 = musicData.getMusic();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(music2, "");
                        // download is called once for each track that has recorded progress, after
                        // its status and progress are set, with this activity as the second
                        // argument.
                        MusicDownloader.download(music2, musicSettingActivity);
                        continue;
                    }

                    musicData.setStatus(0);
                }

                // The list returned by getMusicList is returned itself, with its items changed in
                // place.
                Object result = musicList;
                return result;
            }

            case 5: {
                kotlin.reflect.KProperty<Object>[] delegates = HabitEditActivity.delegates;
                // With no extra in the intent, the result is the start of the current day,
                // computed from the current time; the long is boxed so it can be returned as
                // Object.
                Object date = ((HabitEditActivity) this.activity).getIntent().getLongExtra(StringDecoder.decode("", ""), DateUtils.startOfDay(System.currentTimeMillis()));
                return date;
            }

            case 6: {
                GuideBaseFragment guideBaseFragment = (GuideBaseFragment) this.activity;

                // Builds eight suggested habits in a fixed order. Each pairs a habit id with its
                // name from the fragment, a fixed number, a flag and the icon at the matching
                // index, so getIconIds must hold at least eight entries. Only the sixth entry has
                // the flag set to true.
                return kotlin.collections.CollectionsKt.listOf(new TargetHabit[]{
                        new TargetHabit(10056L, guideBaseFragment.getHabitName(10056L), 18, false, ((Number) guideBaseFragment.getIconIds().get(0)).intValue()),
                        new TargetHabit(10074L, guideBaseFragment.getHabitName(10074L), 46, false, ((Number) guideBaseFragment.getIconIds().get(1)).intValue()),
                        new TargetHabit(10027L, guideBaseFragment.getHabitName(10027L), 189, false, ((Number) guideBaseFragment.getIconIds().get(2)).intValue()),
                        new TargetHabit(10023L, guideBaseFragment.getHabitName(10023L), 179, false, ((Number) guideBaseFragment.getIconIds().get(3)).intValue()),
                        new TargetHabit(10038L, guideBaseFragment.getHabitName(10038L), 59, false, ((Number) guideBaseFragment.getIconIds().get(4)).intValue()),
                        new TargetHabit(10025L, guideBaseFragment.getHabitName(10025L), 26, true, ((Number) guideBaseFragment.getIconIds().get(5)).intValue()),
                        new TargetHabit(10087L, guideBaseFragment.getHabitName(10087L), 37, false, ((Number) guideBaseFragment.getIconIds().get(6)).intValue()),
                        new TargetHabit(10018L, guideBaseFragment.getHabitName(10018L), 2, false, ((Number) guideBaseFragment.getIconIds().get(7)).intValue())
                });
            }

            default: {
                // Every type not listed above ends here, so the stored object must then be a
                // MedalFragment.
                Fragment fragment = (MedalFragment) this.activity;
                LayoutInflater inflater = fragment.getLayoutInflater();

                // If getLayoutInflater gives null, the fragment's onGetLayoutInflater is asked for
                // one, with no saved state.
                if (inflater == null) {
                    inflater = fragment.onGetLayoutInflater(null);
                }

                // Inflated with no parent, so the root view gets no layout parameters from a
                // container.
                return inflater.inflate(2131558557, null);
            }
        }
    }
}
