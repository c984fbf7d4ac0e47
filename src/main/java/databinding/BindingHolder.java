package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of a screen's toolbar that shows a title text. */
public final class BindingHolder implements ViewBinding {
    public final TextView titleText;

    public BindingHolder(TextView titleText) {
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return titleText;
    }
}
