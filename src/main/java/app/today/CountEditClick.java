/*
 * Handles a tap by reading a number from a text view and passing it, together with the habit item
 * captured at bind time, to the fragment's onIncrementClick. The text is trimmed before parsing.
 * The tap is ignored when the adapter has no fragment.
 */
package app.today;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;

import app.session.IapManager;

public final class CountEditClick implements View.OnClickListener {
    public final TextView textView;
    public final TodayAdapter adapter;
    public final BaseViewHolder holder;
    public final HabitItem item;

    public CountEditClick(TextView textView, TodayAdapter todayAdapter, BaseViewHolder baseViewHolder, HabitItem habitItem) {
        this.textView = textView;
        this.adapter = todayAdapter;
        this.holder = baseViewHolder;
        this.item = habitItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CharSequence text = this.textView.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, IapManager.decodeString("", ""));
        // Surrounding spaces are removed first, so " 5 " parses to 5. Empty or non-numeric text
        // such as "3a" makes parseInt throw NumberFormatException.
        int parseInt = Integer.parseInt(kotlin.text.StringsKt.trim((CharSequence) text).toString());
        TodayFragment todayFragment = this.adapter.todayFragment;
        // The fragment reference on the adapter can be null, and then the tap is dropped after the
        // text has been parsed.
        if (todayFragment != null) {
            this.holder.getLayoutPosition();
            todayFragment.onIncrementClick(parseInt, this.item);
        }
    }
}
