/*
 * Holds the views of the habit type and category screen so that callers reach them as fields. The
 * constructor stores each argument once, and the three tab getters return the tab backgrounds by
 * their position on screen.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xujiaji.happybubble.BubbleLayout;

import databinding.BindingHolder;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;

/**
 * Binding of the habit type and category screen (task_manager_activity_habit_create). Type 0 is
 * shown by the third tab, type 1 by the first and type 2 by the second.
 */
public final class HabitCreateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ButtonLayout buttonLayout;
    public final BubbleLayout bubble;
    public final BindingHolder toolbar;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final RecyclerView recyclerView;
    public final TextView titleA;
    public final TextView titleB;
    public final TextView titleC;
    public final AppCompatTextView labelTitle;
    public final TextView labelSubtitle;
    public final LinearLayout option0Bg;
    public final LinearLayout option1Bg;
    public final LinearLayout option2Bg;

    /**
     * Arguments arrive in screen order, while fields are named by habit type. The first image,
     * text and tab go to iconB, titleB and option1Bg, the second to iconC, titleC and option2Bg,
     * and the third to iconA, titleA and option0Bg. labelTitle sits between secondText and
     * thirdText in the list.
     */
    public HabitCreateBinding(ConstraintLayout rootLayout, ButtonLayout buttonLayout, BubbleLayout bubble,
                              BindingHolder toolbar, ImageView firstImage, ImageView secondImage,
                              ImageView thirdImage, RecyclerView recyclerView, TextView firstText,
                              TextView secondText, AppCompatTextView labelTitle, TextView thirdText,
                              TextView labelSubtitle, LinearLayout firstTab, LinearLayout secondTab,
                              LinearLayout thirdTab) {
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.bubble = bubble;
        this.toolbar = toolbar;
        // Reordering these assignments would make a type's icon, title and background belong to
        // different tabs.
        this.iconB = firstImage;
        this.iconC = secondImage;
        this.iconA = thirdImage;
        this.recyclerView = recyclerView;
        this.titleB = firstText;
        this.titleC = secondText;
        this.titleA = thirdText;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.option1Bg = firstTab;
        this.option2Bg = secondTab;
        this.option0Bg = thirdTab;
    }

    /**
     * Each getter reverses the constructor's mapping, so getFirstTab returns the firstTab
     * argument.
     */
    public LinearLayout getFirstTab() {
        return option1Bg;
    }

    public LinearLayout getSecondTab() {
        return option2Bg;
    }

    public LinearLayout getThirdTab() {
        return option0Bg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
