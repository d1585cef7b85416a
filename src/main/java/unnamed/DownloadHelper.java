package unnamed;

import android.content.Context;

/** Holds the application context of the download engine. */
public final class DownloadHelper {

    private static Context context;

    private DownloadHelper() {
    }

    public static void holdContext(Context context) {
        DownloadHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
