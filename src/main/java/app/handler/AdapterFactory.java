package app.handler;

import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity$mAdapter$2$1;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneySuccessActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingAdapter;

import java.util.List;

import functions.Function0;
import intrinsics.Intrinsics;
import reflect.KProperty;
import app.session.IapManager;
import ui.base.ToolbarActivity;

public final /* synthetic */ class AdapterFactory implements Function0 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ToolbarActivity target;

    public /* synthetic */ AdapterFactory(ToolbarActivity toolbarActivity, int type) {
        this.type = type;
        this.target = toolbarActivity;
    }

    @Override // functions.Function0
    public final Object create() {
        final ToolbarActivity toolbarActivity = this.target;
        switch (this.type) {
            case 0:
                return new LanguageSetActivity$mAdapter$2$1((LanguageSetActivity) toolbarActivity, (List) ((LanguageSetActivity) toolbarActivity).dataLazy.getValue());
            case 1:
                KProperty<Object>[] properties = JourneySuccessActivity.bindingProperties;
                return Integer.valueOf(((JourneySuccessActivity) toolbarActivity).getIntent().getIntExtra(IapManager.decodeString("", ""), 0));
            default:
                MusicSettingActivity.Companion companion = MusicSettingActivity.Companion;
                List<MusicData> musicList = ((MusicSettingActivity) toolbarActivity).getMusicList();
                Intrinsics.checkNotNullValue(musicList, IapManager.decodeString("", ""));
                MusicSettingAdapter musicSettingAdapter = new MusicSettingAdapter(2131558558, musicList);
                musicSettingAdapter.selectable = true;
                return musicSettingAdapter;
        }
    }
}
