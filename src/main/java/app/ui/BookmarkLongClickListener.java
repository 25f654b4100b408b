/*
 * Long-press handler for the bookmark list that asks for confirmation before deleting. The pressed
 * position goes to DeleteBookmarkListener, which removes the bookmark on the positive button. The
 * negative button goes to IgnoreNegativeListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;
import app.adapter.BookmarkAdapter;

/**
 * The {@link android.widget.AdapterView.OnItemLongClickListener} that shows a confirmation to
 * delete the bookmark when it is clicked for a long duration
 */
public class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {

    public final MainActivity activity;
    public final BookmarkAdapter adapter;

    public BookmarkLongClickListener(MainActivity activity, BookmarkAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("INT", String.valueOf(position));
        // The dialog is built on activity.activityContext, and both button handlers are created
        // per long press.
        new AlertDialog.Builder(activity.activityContext)
                .setTitle(activity.getResources().getString
                        (R.string.delete_dialog_title))
                .setMessage(activity.getResources().getString
                        (R.string.delete_dialog_content))
                .setPositiveButton(android.R.string.yes,
                        new DeleteBookmarkListener(this, position))
                .setNegativeButton(android.R.string.no, new IgnoreNegativeListener(this))
                .show();
        // Returning true consumes the long press, so the list does not also deliver it as a normal
        // item click.
        return true;
    }
}
