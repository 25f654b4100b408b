package app.ui;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The {@link Runnable} used to save an image contained in an Intent to app storage
 */
public class SaveImageTask implements Runnable {

    public final SettingsFragment fragment;
    public final Bitmap bitmap;

    public SaveImageTask(SettingsFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    /**
     * Overwrites drawer_image.png in app storage on every run, since append is false. A failure
     * is logged, as SettingsFragment does. The quality value 100 has no effect for PNG, which is
     * lossless.
     */
    @Override
    public void run() {
        // Save the bitmap
        File f = new File(fragment.getActivity().getFilesDir(), "drawer_image.png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(f, false)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // Flush the stream; the try closes it
            fileOutputStream.flush();
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
    }
}
