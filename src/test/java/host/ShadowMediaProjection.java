package host;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host's part for screen capture under Robolectric, which has no MediaProjection of its own:
 * the system's consent hands out a projection token ({@link #consent()}), and each virtual display
 * the projection creates mirrors the phone's screen ({@link #setScreen}) into its surface, one frame
 * when it is created. {@link ShadowScreenImage} hands that frame's pixels to the ImageReader behind
 * the surface.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {
    private static final Map<Surface, Bitmap> frames = new WeakHashMap<>();
    private static Bitmap screen;
    private Context context;
    private final Map<MediaProjection.Callback, Handler> callbacks = new LinkedHashMap<>();
    private final List<VirtualDisplay> displays = new ArrayList<>();

    /** What the phone's screen shows now. */
    public static void setScreen(Bitmap bitmap) {
        screen = bitmap;
    }

    /** A new phone's screen shows nothing yet (Robolectric calls it between tests, through {@link HostShadows}). */
    @Resetter
    public static synchronized void reset() {
        screen = null;
        frames.clear();
    }

    /** The data of an accepted consent, as the system's dialog returns it: the projection's token. */
    public static Intent consent() {
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        return new Intent().putExtras(extras);
    }

    static synchronized Bitmap frameOf(Surface surface) {
        return frames.get(surface);
    }

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        this.context = context;
    }

    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        callbacks.put(callback, handler);
    }

    @Implementation
    protected void unregisterCallback(MediaProjection.Callback callback) {
        callbacks.remove(callback);
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                  Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        if (callbacks.isEmpty()) {
            throw new IllegalStateException("Must register a callback before starting capture");
        }
        VirtualDisplay display = context.getSystemService(DisplayManager.class)
                .createVirtualDisplay(name, width, height, dpi, surface, 0);
        displays.add(display);
        synchronized (ShadowMediaProjection.class) {
            frames.put(surface, Bitmap.createScaledBitmap(screen, width, height, true));
        }
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
        return display;
    }

    @Implementation
    protected void stop() {
        for (VirtualDisplay display : displays) {
            display.release();
        }
        displays.clear();
        for (Map.Entry<MediaProjection.Callback, Handler> entry : new ArrayList<>(callbacks.entrySet())) {
            MediaProjection.Callback callback = entry.getKey();
            if (entry.getValue() != null) {
                entry.getValue().post(callback::onStop);
            } else {
                callback.onStop();
            }
        }
    }
}
