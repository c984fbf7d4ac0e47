/*
 * Holds direct references to the habit editor's views so that callers do not look them up again.
 * `bind` casts an inflated root to `LinearLayout`, and the private constructor looks up each view
 * by id once. Three nested holders group the collapsible header, the reminder details and the rows
 * that depend on habit type. Every nested holder searches the whole editor root, not a sub-tree of
 * its own. Two `ButtonRowBinding` instances wrap the option layout and the reminder row. All
 * fields are final and set only in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/** Binding of the habit editor (activity_habit_edit). */
public final class HabitEditBinding implements ViewBinding {

    /** Header of the collapsible settings. */
    public static final class AdvancedHeader {
        public final LinearLayout headerLayout;
        public final ImageView arrowIcon;

        /**
         * Searches from the editor root, so these ids must be unique in the whole layout. With a
         * repeated id, `findViewById` returns the first match it reaches.
         */
        AdvancedHeader(View root) {
            headerLayout = root.findViewById(R.id.header_layout);
            arrowIcon = root.findViewById(R.id.arrow_icon);
        }
    }

    /** Reminder details shown while the reminder is on. */
    public static final class AdvancedSettings {
        public final LinearLayout reminderOptions;
        public final TextView soundText;
        public final EditText encouragementText;

        /**
         * Built after `optionLayout` and the two button rows, but it reads only its own ids from
         * the root, so its place in the constructor order does not matter.
         */
        AdvancedSettings(View root) {
            reminderOptions = root.findViewById(R.id.reminder_options);
            soundText = root.findViewById(R.id.sound_text);
            encouragementText = root.findViewById(R.id.encouragement_text);
        }
    }

    /** Rows of the end condition and the note hint, shown by habit type. */
    public static final class TypePanel {
        public final LinearLayout commonRow;
        public final LinearLayout detailRow;
        public final LinearLayout noteRow;
        public final TextView noteHint;
        public final LinearLayout firstOption;
        public final LinearLayout secondOption;
        public final LinearLayout thirdOption;

        /**
         * Takes seven rows and labels in one pass over the root. Any id absent from the inflated
         * layout leaves its field null, because `findViewById` returns null rather than throwing.
         */
        TypePanel(View root) {
            commonRow = root.findViewById(R.id.common_row);
            detailRow = root.findViewById(R.id.detail_row);
            noteRow = root.findViewById(R.id.note_row);
            noteHint = root.findViewById(R.id.note_hint);
            firstOption = root.findViewById(R.id.first_option);
            secondOption = root.findViewById(R.id.second_option);
            thirdOption = root.findViewById(R.id.third_option);
        }
    }

    public final LinearLayout root;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final LinearLayout contentView;
    public final TextView typeTitle;
    public final LinearLayout iconLayout;
    public final ImageView iconView;
    public final ImageView iconPreview;
    public final ImageView colorView;
    public final TextView nameLabel;
    public final EditText nameInput;
    public final ImageView ivClear;
    public final TextView sectionTitle;
    public final LinearLayout sectionLayout;
    public final TextView repeatText;
    public final TextView actionText;
    public final View sectionDivider;
    public final TextView detailTitle;
    public final LinearLayout detailLayout;
    public final TextView unitText;
    public final LinearLayout goalLayout;
    public final TextView goalValueText;
    public final TextView goalUnitText;
    public final TextView extraTitle;
    public final LinearLayout extraLayout;
    /**
     * Four radio buttons, one for each repeat choice, all looked up directly from the root.
     */
    public final RadioButton radioDefault;
    public final RadioButton radioMode1;
    public final RadioButton radioMode2;
    public final RadioButton radioMode3;
    public final ImageView timeOfDaySettings;
    /**
     * Set to a nested holder rather than a single view, so callers reach the header views as
     * `advancedHeader.headerLayout` and `advancedHeader.arrowIcon`.
     */
    public final AdvancedHeader advancedHeader;
    public final ExpandableLayout advancedLayout;
    public final LinearLayout optionLayout;
    public final TypePanel typePanel;
    /**
     * Built from the `optionLayout` view itself, not from an id lookup of its own.
     */
    public final ButtonRowBinding endRow;
    /**
     * Built from the view with id `reminder_row`, which has no field of its own in this class.
     */
    public final ButtonRowBinding buttonRow;
    public final AdvancedSettings advancedSettings;
    public final TextView recommendTitle;
    public final CardView recommendLayout;
    public final ImageView recommendLogo;
    public final TextView recommendName;
    public final TextView recommendDescription;
    public final TextView recommendDownloads;
    public final LinearLayout editActions;
    public final TextView archiveButton;
    public final TextView activateButton;
    public final TextView resetButton;
    public final TextView deleteButton;
    public final TextView saveButton;

    /**
     * Private, so bindings come only from `bind`. The root is stored first, and every later lookup
     * starts from it.
     */
    private HabitEditBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scroll_view);
        contentView = root.findViewById(R.id.content_view);
        typeTitle = root.findViewById(R.id.type_title);
        iconLayout = root.findViewById(R.id.icon_layout);
        iconView = root.findViewById(R.id.icon_view);
        iconPreview = root.findViewById(R.id.icon_preview);
        colorView = root.findViewById(R.id.color_view);
        nameLabel = root.findViewById(R.id.name_label);
        nameInput = root.findViewById(R.id.name_input);
        ivClear = root.findViewById(R.id.iv_clear);
        sectionTitle = root.findViewById(R.id.section_title);
        sectionLayout = root.findViewById(R.id.section_layout);
        repeatText = root.findViewById(R.id.repeat_text);
        actionText = root.findViewById(R.id.action_text);
        sectionDivider = root.findViewById(R.id.section_divider);
        detailTitle = root.findViewById(R.id.detail_title);
        detailLayout = root.findViewById(R.id.detail_layout);
        unitText = root.findViewById(R.id.unit_text);
        goalLayout = root.findViewById(R.id.goal_layout);
        goalValueText = root.findViewById(R.id.goal_value_text);
        goalUnitText = root.findViewById(R.id.goal_unit_text);
        extraTitle = root.findViewById(R.id.extra_title);
        extraLayout = root.findViewById(R.id.extra_layout);
        radioDefault = root.findViewById(R.id.radio_default);
        radioMode1 = root.findViewById(R.id.radio_mode1);
        radioMode2 = root.findViewById(R.id.radio_mode2);
        radioMode3 = root.findViewById(R.id.radio_mode3);
        timeOfDaySettings = root.findViewById(R.id.time_of_day_settings);
        // Nested holders are created in the middle of the lookups. Each receives the same root, so
        // their results do not depend on the fields around them.
        advancedHeader = new AdvancedHeader(root);
        advancedLayout = root.findViewById(R.id.advanced_layout);
        optionLayout = root.findViewById(R.id.option_layout);
        typePanel = new TypePanel(root);
        // Must run after `optionLayout` is assigned above. If the two lines were swapped, a null
        // field would be passed to `ButtonRowBinding.bind`.
        endRow = ButtonRowBinding.bind(optionLayout);
        buttonRow = ButtonRowBinding.bind(root.findViewById(R.id.reminder_row));
        advancedSettings = new AdvancedSettings(root);
        recommendTitle = root.findViewById(R.id.recommend_title);
        recommendLayout = root.findViewById(R.id.recommend_layout);
        recommendLogo = root.findViewById(R.id.recommend_logo);
        recommendName = root.findViewById(R.id.recommend_name);
        recommendDescription = root.findViewById(R.id.recommend_description);
        recommendDownloads = root.findViewById(R.id.recommend_downloads);
        editActions = root.findViewById(R.id.edit_actions);
        archiveButton = root.findViewById(R.id.archive_button);
        activateButton = root.findViewById(R.id.activate_button);
        resetButton = root.findViewById(R.id.reset_button);
        deleteButton = root.findViewById(R.id.delete_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    /**
     * Casts without checking: a root that is not a `LinearLayout` throws `ClassCastException`, and
     * a null root fails on the first lookup in the constructor.
     */
    public static HabitEditBinding bind(View root) {
        return new HabitEditBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same `LinearLayout` that `bind` received, typed narrower than the `View`
        // that `ViewBinding` declares.
        return root;
    }
}
