// Stand-in for the maker's settings-list view library (not served by any registry): shows groups of rows
// (icon, title, subtitle) in a vertical list and reports row clicks.
package com.cytevex.widget.setting.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.settings.AdSlot;
import setting.AdItem;
import setting.SettingGroup;
import setting.RowViewProvider;
import setting.SettingItemListener;
import setting.SwitchItem;

public class ContainerView extends LinearLayout {
    /** The groups to show; {@link #b()} builds the rows from them. */
    public List<SettingGroup> b = new ArrayList<>();
    /** Told of every row click, besides the row's own listener. */
    public SettingItemListener c;

    private Typeface titleStyle;
    private Typeface subTitleStyle;
    private Typeface rightTextStyle;
    private int rightTextSize = 14;
    private int titleColor;
    private int rightTextColor;
    private int dividerColor;
    private int dividerMarginLeft;
    private int dividerMarginRight;
    private int itemHeight = 56;
    private int itemPadding = 16;
    private int titleSize;
    private int headerSize;
    private int headerColor;
    private Typeface headerStyle;

    public ContainerView(Context context) {
        this(context, null);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTitleStyle(Typeface typeface) { titleStyle = typeface; }

    public void setSubTitleStyle(Typeface typeface) { subTitleStyle = typeface; }

    public void setRightTextStyle(Typeface typeface) { rightTextStyle = typeface; }

    /** In sp. */
    public void setRightTextSize(int size) { rightTextSize = size; }

    public void setTitleColor(int colorRes) { titleColor = colorRes; }

    public void setRightTextColor(int colorRes) { rightTextColor = colorRes; }

    public void setDividerColor(int colorRes) { dividerColor = colorRes; }

    /** In dp. */
    public void setDividerMarginLeft(int margin) { dividerMarginLeft = margin; }

    /** In dp. */
    public void setDividerMarginRight(int margin) { dividerMarginRight = margin; }

    /** In dp. */
    public void setItemHeight(int height) { itemHeight = height; }

    /** In dp. */
    public void setItemPadding(int padding) { itemPadding = padding; }

    /** In sp. */
    public void setTitleSize(int size) { titleSize = size; }

    /** Group headers: size in sp, colour resource and typeface. */
    public void setHeaderSize(int size) { headerSize = size; }

    public void setHeaderColor(int colorRes) { headerColor = colorRes; }

    public void setHeaderStyle(Typeface typeface) { headerStyle = typeface; }

    /** The row model with this id, or null. */
    public AdSlot a(int id) {
        for (SettingGroup group : b) {
            for (AdSlot item : group.items) {
                if (item.id == id) return item;
            }
        }
        return null;
    }

    /** Builds the rows of all groups. */
    public void b() {
        removeAllViews();
        for (SettingGroup group : b) {
            LinearLayout section = new LinearLayout(getContext());
            section.setOrientation(VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(group.margin);
            if (group.topDivider) addDivider(section, 0);
            for (int i = 0; i < group.items.size(); i++) {
                if (i > 0 && group.hasDivider) addDivider(section, dividerMarginLeft);
                View row = createRow(group.items.get(i));
                row.setEnabled(group.enabled);
                section.addView(row);
            }
            if (group.bottomDivider) addDivider(section, 0);
            addView(section, params);
        }
    }

    /** Puts this model in place of the row with the same id and redraws that row. */
    public void c(int id, AdSlot item) {
        for (SettingGroup group : b) {
            for (int i = 0; i < group.items.size(); i++) {
                if (group.items.get(i).id == id) group.items.set(i, item);
            }
        }
        View old = findViewById(id);
        if (old != null && old.getParent() instanceof LinearLayout) {
            LinearLayout section = (LinearLayout) old.getParent();
            int index = section.indexOfChild(old);
            View row = createRow(item);
            row.setEnabled(old.isEnabled());
            section.removeViewAt(index);
            section.addView(row, index);
        }
    }

    private void addDivider(LinearLayout section, int marginLeft) {
        if (dividerColor == 0) return;
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), dividerColor));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = dp(marginLeft);
        params.rightMargin = marginLeft == 0 ? 0 : dp(dividerMarginRight);
        section.addView(divider, params);
    }

    private View createRow(final AdSlot slot) {
        for (SettingGroup group : b) {
            if (group.items.contains(slot) && group.onGroupClick instanceof RowViewProvider) {
                app.settings.AdSlotView view = ((RowViewProvider) group.onGroupClick).createView();
                view.setId(slot.id);
                view.bind(slot);
                return view;
            }
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setId(slot.id);
        row.setMinimumHeight(dp(itemHeight));
        row.setPadding(dp(itemPadding), 0, dp(itemPadding), 0);
        TypedValue pressed = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true)) {
            row.setBackgroundResource(pressed.resourceId);
        }
        if (slot instanceof AdItem) {
            AdItem item = (AdItem) slot;
            if (item.iconResId != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.iconResId);
                LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
                iconParams.rightMargin = dp(16);
                row.addView(icon, iconParams);
            }
            TextView title = new TextView(getContext());
            if (item.titleResId != 0) title.setText(item.titleResId);
            if (titleStyle != null) title.setTypeface(titleStyle);
            if (titleSize != 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            int color = item.textColorResId != 0 ? item.textColorResId : titleColor;
            if (color != 0) title.setTextColor(ContextCompat.getColor(getContext(), color));
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (item.summary != null) {
                TextView subtitle = new TextView(getContext());
                subtitle.setText(item.summary);
                Typeface style = rightTextStyle != null ? rightTextStyle : subTitleStyle;
                if (style != null) subtitle.setTypeface(style);
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
                if (rightTextColor != 0) subtitle.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
                row.addView(subtitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            if (item instanceof SwitchItem) {
                Switch toggle = new Switch(getContext());
                toggle.setChecked(((SwitchItem) item).checked);
                toggle.setClickable(false);
                toggle.setFocusable(false);
                row.addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slot instanceof SwitchItem) {
                    if (c != null) c.onSwitchChanged(slot.id, ((SwitchItem) slot).checked);
                    return;
                }
                if (slot instanceof AdItem && ((AdItem) slot).clickListener != null) {
                    ((AdItem) slot).clickListener.onOptionSelected();
                }
                if (c != null) c.onItemClick(slot.id);
            }
        });
        return row;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
