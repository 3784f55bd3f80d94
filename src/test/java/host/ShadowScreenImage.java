/*
 * Serves each ImageReader image's planes from the frame ShadowMediaProjection stored for the
 * reader's surface, so a virtual display must have been created on that surface first; otherwise
 * the lookup gives null and the copy fails.
 */
package host;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/**
 * The host's part for the images of an ImageReader that a virtual display mirrors the screen into
 * (see ShadowMediaProjection): one RGBA plane holding the mirrored frame's pixels.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowScreenImage extends ShadowImageReader.ShadowSurfaceImage {
    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) throws ClassNotFoundException {
        // this$0 is the inner class's reference to its enclosing ImageReader, whose surface keys
        // the stored frame.
        ImageReader reader = ReflectionHelpers.getField(image, "this$0");
        Bitmap frame = ShadowMediaProjection.frameOf(reader.getSurface());
        ByteBuffer pixels = ByteBuffer.allocateDirect(frame.getByteCount());
        frame.copyPixelsToBuffer(pixels);
        // copyPixelsToBuffer leaves the position at the end of the pixels; rewinding lets the
        // plane's readers start at the first pixel.
        pixels.rewind();
        Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        Object planes = Array.newInstance(planeClass, 1);
        // Row stride is the bitmap's rowBytes and pixel stride is 4, so a 4-byte-per-pixel frame
        // 720 pixels wide gives a row stride of 2880.
        Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass, from(image.getClass(), image),
                from(int.class, frame.getRowBytes()), from(int.class, 4), from(ByteBuffer.class, pixels)));
        return planes;
    }
}
