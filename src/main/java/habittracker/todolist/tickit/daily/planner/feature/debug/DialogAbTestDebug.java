/*
 * Shows a debug dialog that lists switchable flags. The constructor inflates the layout, builds
 * one item per flag, binds the items through AbTestAdapter and creates the dialog; show then
 * displays it. Each item reads its stored value from FlagStore when it is created. A tap flips the
 * value, writes it back under the item's prefKey and redraws the list, so the list and the stored
 * flags stay in step.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug;

import app.dialog2.ItemAdapter;
import app.dialog.ThemedAlertDialogBuilder;
import habittracker.todolist.tickit.daily.planner.R;
import app.session.IapManager;
import app.support.FlagStore;
import app.support.GuideConstants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

@Keep
public class DialogAbTestDebug {

    private Context context;
    private AlertDialog dialog;
    private ListView listView;
    private ItemAdapter<AbTestItem> adapter;
    private ArrayList<AbTestItem> dataList = new ArrayList<>();

    public DialogAbTestDebug(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_ab_test, null);

        listView = (ListView) layout.findViewById(R.id.listView);

        // The leading entry defaults to unchecked, but a value already stored under its key wins
        // through FlagStore.getFlag.
        dataList.add(new AbTestItem(IapManager.decodeString("", ""), IapManager.decodeString("", ""), false));

        // REGION_ASSETS and DEFAULT_FLAGS are read at the same index as LANGUAGE_ASSETS, so both
        // must be at least as long.
        for (int i = 0; i < GuideConstants.LANGUAGE_ASSETS.length; i++) {
            dataList.add(new AbTestItem(GuideConstants.REGION_ASSETS[i], GuideConstants.LANGUAGE_ASSETS[i] + IapManager.decodeString("", ""), GuideConstants.DEFAULT_FLAGS[i]));
        }

        adapter = new AbTestAdapter(context, dataList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onAbItemClick(parent, view, position, id));

        ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(this.context);
        builder.setView(layout);
        dialog = builder.create();
    }

    public static void onAbItemClick(DialogAbTestDebug dialog, AdapterView<?> parent, View view, int position, long id) {
        dialog.onAbItemClick(parent, view, position, id);
    }

    /**
     * Position indexes dataList directly, so the list must show the items in list order with no
     * header rows.
     */
    private void onAbItemClick(AdapterView<?> parent, View view, int position, long id) {
        AbTestItem item = dataList.get(position);

        item.enabled = !item.enabled;

        // apply queues the write asynchronously, and the lock on FlagStore.class orders this edit
        // with any other block synchronised on that class.
        synchronized (FlagStore.class) {
            FlagStore.getPreferences(context).edit().putBoolean(item.prefKey, item.enabled).apply();
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * One switchable A/B test entry, backed by a stored flag.
     */
    public final class AbTestItem {

        public final String title;
        public final String prefKey;
        public boolean enabled;

        /**
         * As an inner class, the constructor reads the outer dialog's context, which is assigned
         * before any item is built.
         */
        public AbTestItem(String title, String prefKey, boolean defaultValue) {
            this.title = title;
            this.prefKey = prefKey;
            enabled = FlagStore.getFlag(context, prefKey, defaultValue);
        }

    }
    
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
