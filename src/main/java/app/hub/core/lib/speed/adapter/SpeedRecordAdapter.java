package app.hub.core.lib.speed.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bribera.browserhub.R;

import app.hub.core.lib.speed.util.SpeedRecord;

import java.util.List;

/** The stored results, each with a delete button that removes it from the table and the list. */
public class SpeedRecordAdapter extends ArrayAdapter<SpeedRecord> {
    public final int layout;
    public final SQLiteDatabase database;

    public SpeedRecordAdapter(Context context, int layout, List<SpeedRecord> records, SQLiteDatabase database) {
        super(context, layout, records);
        this.layout = layout;
        this.database = database;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        SpeedRecord record = getItem(position);
        ((TextView) view.findViewById(R.id.download)).setText("Download: " + record.download + " Mbit/s");
        ((TextView) view.findViewById(R.id.upload)).setText("Upload: " + record.upload + " Mbit/s");
        ((TextView) view.findViewById(R.id.date)).setText(record.date);
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            database.delete("employees", "id = ?", new String[]{String.valueOf(record.id)});
            remove(record);
        });
        return view;
    }
}
