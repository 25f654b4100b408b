package app.hub.core.lib.speed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.m.a.g_2;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.speedmeter.activity.AboutUsActivity;
import com.bribera.browserhub.application.speedmeter.activity.SpeedTestActivity;
import com.bribera.browserhub.application.speedmeter.activity.SpeedTestResult;

import app.hub.core.lib.speed.util.ServiceStarter;

/** The meter: the current data rates, refreshed each second, and the ways to the other screens. */
public class MeterFragment extends g_2 implements View.OnClickListener, Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView download, upload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter, container, false);
        download = view.findViewById(R.id.download);
        upload = view.findViewById(R.id.upload);
        view.findViewById(R.id.speedTest).setOnClickListener(this);
        view.findViewById(R.id.results).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        run();
        return view;
    }

    /** Shows the current rates, then again in a second. */
    @Override
    public void run() {
        download.setText("Download: " + ServiceStarter.rate(ServiceStarter.download));
        upload.setText("Upload: " + ServiceStarter.rate(ServiceStarter.upload));
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Class<?> screen = v.getId() == R.id.speedTest ? SpeedTestActivity.class
                : v.getId() == R.id.results ? SpeedTestResult.class : AboutUsActivity.class;
        getActivity().startActivity(new Intent(getActivity(), screen));
    }
}
