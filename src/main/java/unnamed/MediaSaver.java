/*
 * Writes a bitmap into the shared image collection through MediaStore. It inserts a row first and
 * then streams PNG bytes into the URI that the insert returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public final class MediaSaver {

    private MediaSaver() {
    }

    /** Saves the bitmap as a PNG into the gallery; returns its media URI, or null when it could not be saved. */
    public static Uri saveToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond clock in the name keeps two saves apart unless they fall in the same
        // millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (IOException e) {
            // This removes the row inserted above, so a failed write leaves no empty entry in the
            // gallery.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
