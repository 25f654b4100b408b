package app.hub.core.lib.server;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribera.browserhub.R;

import app.home.AppContext;

import java.util.Locale;

/**
 * One row for each server country, with its flag and name. A tap shows the country on the home
 * screen and closes the list.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.Row> {
    public final String[] codes = ServerActivityHolder.instance.activity.getResources().getStringArray(R.array.server_codes);

    public static class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        String code = codes[position];
        TextView row = (TextView) holder.itemView;
        Context context = row.getContext();
        row.setText(new Locale("", code).getDisplayCountry());
        // Flag drawables are named after the country code, as LocaleHandler reads them.
        row.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getIdentifier(code, "drawable", context.getPackageName()), 0, 0, 0);
        row.setOnClickListener(view -> {
            AppContext.instance.activity.showLocationInfo(code);
            ServerActivityHolder.instance.activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return codes.length;
    }
}
