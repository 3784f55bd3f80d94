/*
 * Replaces DownloadManager's enqueue so that each request is actually fetched on a background
 * thread and written to its destination file. The outcome is posted back to the main looper, where
 * the request's sizes and status are set and the completion broadcast is sent. Queries return a
 * wrapped cursor whose float reads come from the long columns.
 */
package host;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The host's download service: Robolectric's DownloadManager only records requests; this one also
 * fetches each request's URI into its destination, as the system's service does, and then
 * broadcasts ACTION_DOWNLOAD_COMPLETE. Its cursor also reads the sizes as floats, as Android's does.
 * Registered for every run in robolectric.properties.
 */
@Implements(DownloadManager.class)
public class ShadowDownloads extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // The id from super is captured so the broadcast's EXTRA_DOWNLOAD_ID matches the id the
        // caller got back.
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        shadow.setStatus(DownloadManager.STATUS_RUNNING);
        Handler main = new Handler(Looper.getMainLooper());
        // The fetch runs off the main thread so enqueue returns at once; the results land only
        // when the main looper runs, as in Host.runUntil.
        new Thread(() -> {
            // -1 marks failure: an IOException leaves it, so the status becomes FAILED and both
            // sizes 0. A 2048-byte body gives SUCCESSFUL with both sizes 2048.
            long size = -1;
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                byte[] bytes = in.readAllBytes();
                File file = new File(shadow.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
                size = bytes.length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            long done = size;
            main.post(() -> {
                shadow.setTotalSize(Math.max(done, 0));
                shadow.setBytesSoFar(Math.max(done, 0));
                shadow.setStatus(done >= 0 ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            });
        }).start();
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public float getFloat(int columnIndex) {
                // A float read returns the column's long value, so a size of 2048 is read as
                // 2048.0.
                return getLong(columnIndex);
            }
        };
    }
}
