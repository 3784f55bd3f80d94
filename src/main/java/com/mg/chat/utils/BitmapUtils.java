/*
 * Loads images from a Uri as Bitmaps that are sized and turned upright for display.
 * decodeSampledBitmap resolves the Uri to a file path and decodes twice, first for bounds and then
 * with the inSampleSize from calculateInSampleSize. It then scales to fit the request with
 * scaleBitmap and rotates by the file's EXIF angle. getOrientedBitmap instead reads the full image
 * through MediaStore and the EXIF data through the ContentResolver, then applies rotation and
 * mirroring with one matrix.
 */
package com.mg.chat.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();
    /**
     * 计算采样大小inSampleSize，图片宽高都不超过请求尺寸时返回1
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        // Only shrinks: when both sides already fit, the sample stays 1. Example: 4000x3000 with a
        // 1000x1000 request gives heightRatio round(3.0)=3 and widthRatio round(4.0)=4, so
        // inSampleSize is 4. Rounding can leave the decode above the request, e.g. 1400 wide
        // against 1000 gives a ratio of 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 取两者中较大的那个
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;

    }



    /**
     * 根据EXIF方向旋转并翻转图片
     */
    @Nullable
    public static Bitmap getOrientedBitmap(ContentResolver contentResolver, Uri uri) throws IOException {
        // 根据源文件获得bitmap
        final Bitmap rawBitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
        if (rawBitmap == null) {
            return null;
        }
        // 获得图像的方向
        final int exifRotation = BitmapUtils.readExifOrientation(contentResolver, uri);
        // 确定如何orientation改变bitmap
        int orientation = 0;
        boolean needFlipX = false;
        boolean needFlipY = false;
        // Maps the eight EXIF orientations to a rotation plus mirror flags; ROTATE_270 becomes
        // -90, the same turn in the other direction. Undefined or unknown values, including the 0
        // that readExifOrientation returns on failure, fall to default and leave the image
        // unchanged.
        switch (exifRotation) {
            case ExifInterface.ORIENTATION_NORMAL:
                orientation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                orientation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                orientation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                orientation = -90;
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                needFlipX = true;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                needFlipY = true;
                break;
            // Transpose and transverse are each a quarter turn combined with a horizontal mirror;
            // the matrix applies the rotation first and the mirror after it.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                orientation = 90;
                needFlipX = true;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                orientation = -90;
                needFlipX = true;
                break;
            default:
                break;
        }
        // 旋转并翻转图片（在必要时）
        Bitmap flippedBitmap = rotateAndFlipBitmap(rawBitmap, orientation, needFlipX, needFlipY);
        return flippedBitmap;

    }

    /**
     * 读取content或file类型uri的EXIF方向，读取失败返回0
     */
    private static int readExifOrientation(ContentResolver contentResolver, Uri uri) {
        int exifOrientation = 0;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())||ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ) {
            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                if (inputStream == null) {
                    return exifOrientation;
                }
                // The androidx ExifInterface accepts an InputStream, so no file path is needed,
                // and try-with-resources closes the stream whether or not parsing succeeds.
                androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(inputStream);
                exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
                uri.toString();
            }
        }
        return exifOrientation;
    }

    /**
     * 获取相册选择的图片绝对路径
     *
     * @param context
     * @param uri 跳转回调中选取的URI
     * @return 图片路径
     */
    private static String getRealPathFromUri(Activity context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Reads the file path from the first row's DATA column; decodeSampledBitmap passes that
        // path to BitmapFactory.decodeFile.
        Cursor actualImageCursor = context.managedQuery(uri, projection, null, null, null);
        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualImageCursor.moveToFirst();
        String img_path = actualImageCursor.getString(actual_image_column_index);
        return img_path;
    }


    /**
     * 获得旋转角度
     *
     * @param imagePath 图像路径
     * @return 旋转角度
     */
    public static int getExifRotationDegrees(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations are mapped; mirrored orientations give 0, so
            // decodeSampledBitmap never flips an image.
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException ex) {
            ex.getMessage();
        }
        return rotate;
    }

    /**
     * 按请求尺寸解码uri对应的图片，并根据EXIF旋转
     *
     * @return 结果图
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri uri, int requestWidth, int requestHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设置为true时，该Bitmap为空，内存量不会分配
        options.inJustDecodeBounds = true;
        String filePath = getRealPathFromUri(activity, uri);
        BitmapFactory.decodeFile(filePath, options);
        // 计算图片压缩的大小
        options.inSampleSize = calculateInSampleSize(options, requestWidth, requestHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        // Scaling runs before rotation, so for a 90 or 270 degree image the request width limits
        // what ends up as the height. Example: 4000x3000 with a 1000x1000 request decodes at
        // sample 4 to about 1000x750, scale max(1.0, 0.75)=1 keeps that size, and rotation gives
        // 750x1000.
        bitmap = scaleBitmap(bitmap, requestWidth, requestHeight);
        //旋转图片
        int degrees = getExifRotationDegrees(filePath);
        bitmap = rotateBitmap(bitmap, degrees);
        return bitmap;
    }

    /**
     * 旋转图片
     *
     * @param bitmap   原图
     * @param rotation 旋转角度
     * @return 新图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        try {
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.getMessage();
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        return returnBm;
    }

    /**
     * rotate and/or flip a bitmap based on EXIF flags.
     * NOTE: the method might rotate/swap the passed width/height values of the image
     * 旋转bitmap和翻转bitmap
     *
     * @param rawBitmap      原图
     * @param rotationDegree 旋转角度
     * @param needFlipX      是否需要沿x轴翻转
     * @param needFlipY      是否需要沿y轴翻转
     * @return 结果图
     */
    private static Bitmap rotateAndFlipBitmap(Bitmap rawBitmap, int rotationDegree, boolean needFlipX, boolean needFlipY) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegree);
        // postScale after postRotate mirrors the already-rotated image; a scale of -1 on an axis
        // flips that axis.
        matrix.postScale(needFlipX ? -1 : 1, needFlipY ? -1 : 1);
        Bitmap rotatedBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
        // createBitmap can return the same instance when the matrix is identity, so the input is
        // recycled only when a new bitmap was made; recycling the returned bitmap would hand the
        // caller a dead one.
        if (rotatedBitmap != rawBitmap) {
            rawBitmap.recycle();
        }
        return rotatedBitmap;
    }



    /**
     * scaleBitmap scaleBitmap to fit width and/or height
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int requestWidth, int requestHeight) {
        // The larger ratio makes both sides fit the request while keeping the aspect ratio, and it
        // also enlarges small images. Example: 2000x1000 into 1000x1000 gives scale 2 and
        // 1000x500, while 500x250 gives scale 0.5 and also 1000x500. The int cast truncates
        // fractions.
        float scale = Math.max((float) bitmap.getWidth() / requestWidth, (float) bitmap.getHeight() / requestHeight);
        int width = (int) (bitmap.getWidth() / scale);
        int height = (int) (bitmap.getHeight() / scale);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

}
