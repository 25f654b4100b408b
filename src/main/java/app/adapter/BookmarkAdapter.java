package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The right drawer's list: a title over its URL, from two lists of the same order.
 */
public class BookmarkAdapter extends ArrayAdapter<String> {

    public final List<String> urls;

    public BookmarkAdapter(Context context, List<String> titles, List<String> urls) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, titles);
        this.urls = urls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text2)).setText(urls.get(position));
        return view;
    }
}
