/*
 * Typed request options for Glide: every builder method of RequestOptions is overridden to cast
 * its result back to GlideOptions, so chains keep this type, and the static ...Of methods start a
 * chain from a fresh instance. The cast holds because the superclass returns this instance or a
 * clone of it, and clone keeps the runtime class. The six shared instances are built lazily with
 * autoClone, so a caller changing one gets a modified copy and the cached instance stays as built.
 */
package com.mg.chat.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * This field and the five below cache the shared instances; each stays null until its factory
     * first runs and is never reset afterwards.
     */
    private static GlideOptions centerCropInstance;

    private static GlideOptions centerInsideInstance;

    private static GlideOptions fitCenterInstance;

    private static GlideOptions autoCloneInstance;

    private static GlideOptions noTransformInstance;

    private static GlideOptions noAnimInstance;

    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // Applies the transformation as required, so a resource type that cannot take a Bitmap
        // transformation makes the load fail instead of skipping it.
        return (new GlideOptions()).transform(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (new GlideOptions()).diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it forces a fresh load instead
        // of reusing cached data.
        return (new GlideOptions()).signature(signature);
    }

    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        // Restricts decoding to the given resource class, e.g. Bitmap.class.
        return (new GlideOptions()).decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        // The error drawable shows when a load fails; fallbackOf below covers a null model
        // instead.
        return (new GlideOptions()).error(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).error(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        // Orders this load relative to others waiting at the same time.
        return (new GlideOptions()).priority(priority);
    }

    @NonNull
    @CheckResult
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideOptions()).set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        // Loads at this fixed pixel size instead of the target view's size.
        return (new GlideOptions()).override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        // Same as overrideOf(size, size), e.g. 100 requests 100 x 100.
        return (new GlideOptions()).override(size);
    }

    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size, e.g. 0.5 on a 200 x 100 target decodes at 100 x 50.
        return (new GlideOptions()).sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0L) long value) {
        // Picks the video frame at this time, in microseconds.
        return (new GlideOptions()).frame(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        // Sets the preferred bitmap config, e.g. PREFER_RGB_565 uses two bytes per pixel against
        // four for ARGB_8888.
        return (new GlideOptions()).format(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        // Built once and reused; the autoClone call keeps one caller's later changes from altering
        // the shared instance.
        if (GlideOptions.centerInsideInstance == null) {
            GlideOptions.centerInsideInstance = ((GlideOptions) (new GlideOptions()).centerInside()).autoClone();
        }

        return GlideOptions.centerInsideInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        if (GlideOptions.centerCropInstance == null) {
            GlideOptions.centerCropInstance = ((GlideOptions) (new GlideOptions()).centerCrop()).autoClone();
        }

        return GlideOptions.centerCropInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        if (GlideOptions.fitCenterInstance == null) {
            GlideOptions.fitCenterInstance = ((GlideOptions) (new GlideOptions()).fitCenter()).autoClone();
        }

        return GlideOptions.fitCenterInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        if (GlideOptions.noTransformInstance == null) {
            // dontTransform clears transformations, including any a target view would otherwise
            // imply.
            GlideOptions.noTransformInstance = ((GlideOptions) (new GlideOptions()).dontTransform()).autoClone();
        }

        return GlideOptions.noTransformInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        if (GlideOptions.noAnimInstance == null) {
            GlideOptions.noAnimInstance = ((GlideOptions) (new GlideOptions()).dontAnimate()).autoClone();
        }

        return GlideOptions.noAnimInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Format for bitmaps written to the disk cache.
        return (new GlideOptions()).encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        // Quality from 0 to 100 is passed to Bitmap.compress when results are written to the disk
        // cache.
        return (new GlideOptions()).encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static GlideOptions autoCloneOf() {
        if (GlideOptions.autoCloneInstance == null) {
            // Has no options set; its autoClone flag alone makes any change produce a copy.
            GlideOptions.autoCloneInstance = (new GlideOptions()).autoClone();
        }

        return GlideOptions.autoCloneInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int value) {
        // Timeout in milliseconds, used by Glide's HTTP loader.
        return (new GlideOptions()).timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions fallbackOf(@DrawableRes int resourceId) {
        // Used when the model is null; when no fallback is set, Glide shows the error drawable
        // instead.
        return (new GlideOptions()).fallback(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions fallbackOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).fallback(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
        // With true, a load finds its data only in the caches and fails otherwise, never fetching
        // the source.
        return (new GlideOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        // This override and those below only narrow the return type; the behaviour is the
        // superclass's.
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy is neither locked nor auto-cloning, so it can be changed freely.
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean value) {
        // With true, the decoded resource bypasses the memory cache; the disk cache still applies.
        return (GlideOptions) super.skipMemoryCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving placeholder, error and fallback drawables from resource
        // ids.
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        // Prevents hardware bitmaps, e.g. when pixels must be read or drawn into a software
        // canvas.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data, source or transformed, is written to disk.
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Applies only to resources of the given class, and as required, like transform above.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are combined and run in order.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Controls how far the source is scaled down while decoding, before any transformation
        // runs.
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias of the varargs transform above.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // After locking, any change throws unless autoClone is enabled, in which case the change
        // returns a copy.
        return (GlideOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean value) {
        return (GlideOptions) super.onlyRetrieveFromCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        // The optional forms apply only where a transformation exists for the resource type and
        // skip it otherwise.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        // Target.SIZE_ORIGINAL loads the source at its own size.
        return (GlideOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // Shown while loading; the error or fallback drawable replaces it on failure or a null
        // model.
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options over these; values set in the argument win.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Locks this instance and marks it so every later change works on a copy.
        return (GlideOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a typed option value read by decoders and encoders, e.g. the frame and quality
        // setters above.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

}
