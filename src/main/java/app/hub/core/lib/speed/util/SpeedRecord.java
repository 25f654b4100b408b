package app.hub.core.lib.speed.util;

/** One stored speed test: its row id, upload and download (Mbit/s) and date. */
public class SpeedRecord {
    public final int id;
    public final String upload;
    public final String download;
    public final String date;

    public SpeedRecord(int id, String upload, String download, String date) {
        this.id = id;
        this.upload = upload;
        this.download = download;
        this.date = date;
    }
}
