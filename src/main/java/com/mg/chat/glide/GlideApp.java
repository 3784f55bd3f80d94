/*
 * Static entry points that forward to Glide's singleton: fetching it, finding its photo cache
 * directory, initialising and tearing it down, and clearing its memory and disk caches. The with
 * methods return Glide's request manager for an activity, fragment, context or view, cast to
 * ApiExceptionMapper.
 */
package com.mg.chat.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {

    private GlideApp() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Releases the Glide singleton, so the next getGlide call builds a new one.
        Glide.tearDown();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when the platform gives no cache directory to hold the photo folder.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String s) {
        return Glide.getPhotoCacheDir(context, s);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory(@NonNull Context context) {
        // Glide requires this call on the main thread, the opposite of clearDiskCache below.
        Glide.get(context).clearMemory();
    }

    /**
     * Glide deletes the files on the calling thread, so this must not be called on the main thread.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearDiskCache(@NonNull Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Deprecated
    @NonNull
    public static ApiExceptionMapper withActivity(@NonNull Activity activity) {
        // Each with method casts Glide's request manager, so it throws ClassCastException unless
        // the instance Glide returns is an ApiExceptionMapper.
        return (ApiExceptionMapper) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ApiExceptionMapper withFragment(@NonNull Fragment fragment) {
        return (ApiExceptionMapper) Glide.with(fragment);
    }

    @NonNull
    public static ApiExceptionMapper withContext(@NonNull Context context) {
        // Glide picks the manager by the context's type: an activity gets its own, while other
        // contexts get the application-wide one.
        return (ApiExceptionMapper) Glide.with(context);
    }

    @NonNull
    public static ApiExceptionMapper withView(@NonNull View view) {
        // Glide looks for the fragment or activity that hosts the view and ties the request to its
        // lifecycle.
        return (ApiExceptionMapper) Glide.with(view);
    }

    @NonNull
    public static ApiExceptionMapper withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ApiExceptionMapper) Glide.with(fragment);
    }

    @NonNull
    public static ApiExceptionMapper withFragmentActivity(@NonNull FragmentActivity activity) {
        return (ApiExceptionMapper) Glide.with(activity);
    }

}
