/*
 * Preference click handler that shows export entries in a dialog. TabListDialog loads its export
 * entries into the static TabListDialog.entries, which are copied into the instance's items list.
 * An ArrayAdapter-backed ListView shows the items, with TabListItemClickListener for taps and
 * TabListSelectListener for the select button. The builder, adapter and list view are stored on
 * the TabListDialog instance, which both listeners receive.
 */
package app.ui;

import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bribera.browserhub.R;
import app.util.TabListDialog;
import app.util.TabListItemClickListener;
import app.util.TabListSelectListener;

/**
 * The {@link android.preference.Preference.OnPreferenceClickListener} that opens the export
 * dialog.
 */
public class ExportClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsScreenListener owner;

    public ExportClickListener(SettingsScreenListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TabListDialog listDialog = new TabListDialog();
        Context activity = owner.fragment.getActivity();
        listDialog.loadExportEntries();
        // entries is static and filled by loadExportEntries just above, so items gets whatever
        // that call produced.
        for (String entry : TabListDialog.entries) {
            listDialog.items.add(entry);
        }
        listDialog.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                listDialog.items);
        listDialog.listView = new ListView(activity);
        listDialog.listView.setAdapter(listDialog.adapter);
        // A null divider with zero height removes the separators between rows.
        listDialog.listView.setDivider(null);
        listDialog.listView.setDividerHeight(0);
        listDialog.listView.setOnItemClickListener(new TabListItemClickListener(listDialog));
        listDialog.builder = new b.b.a.m.a_2(activity);
        listDialog.builder.a.f = activity.getString(R.string.choose);
        if (TabListDialog.entries == null) {
            listDialog.builder.a();
        }
        listDialog.builder.a(listDialog.listView);
        listDialog.builder.a(activity.getString(R.string.select),
                new TabListSelectListener(listDialog));
        listDialog.builder.b();
        listDialog.adapter.notifyDataSetChanged();
        // Returning true marks the preference click as handled.
        return true;
    }
}
