package app.timer.ui;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import model.ButtonItem;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;

import java.util.Iterator;

public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, OnItemClickListener {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        NotePopup notePopup = (NotePopup) this.target;
        Iterator iterator = ((Iterable) notePopup.getEmojiList()).iterator();
        while (iterator.hasNext()) {
            ((ButtonItem) iterator.next()).selected = false;
        }
        ((ButtonItem) notePopup.getEmojiList().get(i)).selected = true;
        notePopup.getAdapter().notifyDataSetChanged();
        notePopup.setSelectedItem((ButtonItem) notePopup.getEmojiList().get(i));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Activity activity = (TimerActivity) this.target;
        if (itemId == R.id.action_music) {
            AppUtils.startActivity(activity, MusicSettingActivity.class, new kotlin.Pair[0]);
            activity.overridePendingTransition(0, 0);
        } else if (menuItem.getItemId() == R.id.action_reminder) {
            AppUtils.startActivity(activity, TimerReminderActivity.class, new kotlin.Pair[0]);
            activity.overridePendingTransition(0, 0);
        }
        return true;
    }
}
