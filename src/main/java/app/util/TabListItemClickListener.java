package app.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Export: a tap on a folder enters it.
 */
public class TabListItemClickListener implements AdapterView.OnItemClickListener {

    public final TabListDialog listDialog;

    public TabListItemClickListener(TabListDialog listDialog) {
        this.listDialog = listDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listDialog.enter(position);
    }
}
