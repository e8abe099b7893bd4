/*
 * Copies a bundled asset into a file in 8 KB chunks, logging and returning false on any
 * IOException instead of throwing.
 */
package tai.mengzhu.circle.data;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AudioDownloader {

    /**
     * Copies the asset to the file at dest. The asset is opened first, so a missing one leaves no
     * file behind. Returns whether the copy succeeded.
     */
    public static boolean download(Context context, String asset, String dest) {
        try (InputStream in = context.getAssets().open(asset);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 only at end of stream, and n can be smaller than the buffer, so only
            // the first n bytes are written each time.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("AudioDownloader", "copy of " + asset + " failed", e);
            return false;
        }
    }
}
