package app.constants;

public class PrefKeys {
    public static final String ADS_DISABLED = "ads_disabled";
}
