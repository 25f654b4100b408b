/*
 * Preference click handler that opens the import dialog, following the same steps as the export
 * handler. TabListDialog loads import entries into its static entries list, and these are copied
 * into items. A divider-free ListView with TabItemClickListener is then set on the builder. Unlike
 * export, no select button is added. The object returned by builder.a() is kept in
 * listDialog.dialog and shown directly.
 */
package app.ui;

import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bribera.browserhub.R;
import app.util.TabItemClickListener;
import app.util.TabListDialog;

/**
 * The {@link android.preference.Preference.OnPreferenceClickListener} that opens the import
 * dialog.
 */
public class ImportClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsScreenListener owner;

    public ImportClickListener(SettingsScreenListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TabListDialog listDialog = new TabListDialog();
        Context activity = owner.fragment.getActivity();
        listDialog.loadImportEntries();
        for (String entry : TabListDialog.entries) {
            listDialog.items.add(entry);
        }
        listDialog.builder = new b.b.a.m.a_2(activity);
        listDialog.builder.a.f = activity.getString(R.string.choose);
        listDialog.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                listDialog.items);
        listDialog.listView = new ListView(activity);
        listDialog.listView.setAdapter(listDialog.adapter);
        listDialog.listView.setDivider(null);
        listDialog.listView.setDividerHeight(0);
        listDialog.listView.setOnItemClickListener(new TabItemClickListener(listDialog));
        listDialog.builder.a(listDialog.listView);
        // The dialog is kept on listDialog, the same object TabItemClickListener receives.
        listDialog.dialog = listDialog.builder.a();
        listDialog.dialog.show();
        listDialog.adapter.notifyDataSetChanged();
        return true;
    }
}
