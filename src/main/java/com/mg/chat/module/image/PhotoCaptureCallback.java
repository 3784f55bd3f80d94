/*
 * Receives CameraX's result for a photo saved to a file and moves to the main thread. There it
 * decodes the file, rotates it by its EXIF orientation and resizes it to the measured preview
 * before calling showPreview(true), which starts recognition. Any failure along the way, and any
 * capture error, puts the fragment back in live mode through showPreview(false). isAdded is
 * checked before the fragment's context or views are touched, because these callbacks arrive on
 * the fragment's executor thread and can outlive the fragment.
 */
package com.mg.chat.module.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.exifinterface.media.ExifInterface;

import com.mg.chat.utils.BitmapUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;

class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    final CameraTranslateFragment fragment;

    PhotoCaptureCallback(CameraTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // CameraX calls this on fragment.executor, while view work has to run on the main thread.
        fragment.mainHandler.post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            try {
                // 对应的imageCapture.takePicture(outputFileOptions ： 捕获的图片为file
                // 而当使用imageCapture.takePicture(executor, new ImageCapture. ： 捕获的图片为ImageProxy
                Bitmap previewBitmap;
                // try-with-resources closes the stream even if decoding throws.
                try (InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(outputFileResults.getSavedUri())) {
                    previewBitmap = BitmapFactory.decodeStream(inputStream);
                }
                // getPath works on the saved URI because the output was given as a File, so that
                // URI is a file URI.
                ExifInterface exifInterface = new ExifInterface(outputFileResults.getSavedUri().getPath());
                // A missing tag yields -1, which matches no case, so the bitmap is used as
                // decoded; the normal and flip values also fall through unrotated.
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                Matrix matrix = new Matrix();
                // 处理旋转 Bitmap
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90, previewBitmap.getWidth(), previewBitmap.getHeight());
                        previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.setRotate(180, previewBitmap.getWidth(), previewBitmap.getHeight());
                        previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.setRotate(270, previewBitmap.getWidth(), previewBitmap.getHeight());
                        previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), matrix, true);
                        break;
                }

                // 缩小至视图大小
                if (fragment.previewWidth == previewBitmap.getWidth()) {
                    fragment.showPreview(true, previewBitmap);

                } else {
                    previewBitmap = BitmapUtils.scaleBitmap(previewBitmap, fragment.previewWidth, fragment.previewHeight);
                    fragment.showPreview(true, previewBitmap);
                }

            } catch (FileNotFoundException fnfe) {
                // A missing output file returns to live mode. Other errors are logged and also
                // return to live mode.
                fnfe.printStackTrace();
                fragment.showPreview(false, null);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.showPreview(false, null);
            }
        });
    }

    @Override
    public void onError(@NonNull ImageCaptureException imageCaptureException) {
        imageCaptureException.printStackTrace();
        // Checked before posting and again inside the post, since the fragment can be detached in
        // between.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mainHandler.post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            Toast.makeText(fragment.requireContext(), imageCaptureException.getMessage(), Toast.LENGTH_SHORT).show();
            fragment.showPreview(false, null);
        });
    }
}
