/*
 * Binds the splash screen: a FrameLayout root holding a progress bar, logo and title images,
 * streak and done-count texts, and two tip layouts for new users and for statistics. inflate
 * creates the layout and passes it to bind, which looks up every child by id and hands them to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/** Views of the layout activity_splash_screen. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar bar;
    public final TextView doneCountText;
    public final ImageView logoImage;
    public final LinearLayout newUserTipLayout;
    public final LinearLayout statsTipLayout;
    public final TextView streakText;
    public final ImageView titleImage;

    private ActivitySplashScreenBinding(FrameLayout rootView, ProgressBar bar, TextView doneCountText,
            ImageView logoImage, LinearLayout newUserTipLayout, LinearLayout statsTipLayout,
            TextView streakText, ImageView titleImage) {
        this.rootView = rootView;
        this.bar = bar;
        this.doneCountText = doneCountText;
        this.logoImage = logoImage;
        this.newUserTipLayout = newUserTipLayout;
        this.statsTipLayout = statsTipLayout;
        this.streakText = streakText;
        this.titleImage = titleImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so the binding's root is always
     * the layout's own FrameLayout. parent must be non-null when attachToParent is true.
     */
    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses findViewById with no check, so an id missing under the root leaves that field null. The
     * root itself must be a FrameLayout.
     */
    public static ActivitySplashScreenBinding bind(View rootView) {
        return new ActivitySplashScreenBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.bar), rootView.findViewById(R.id.doneCountText),
                rootView.findViewById(R.id.logoImage), rootView.findViewById(R.id.newUserTipLayout),
                rootView.findViewById(R.id.statsTipLayout), rootView.findViewById(R.id.streakText),
                rootView.findViewById(R.id.titleImage));
    }
}
