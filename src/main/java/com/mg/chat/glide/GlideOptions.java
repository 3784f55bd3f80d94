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

/**
 * RequestOptions subclass whose methods are overridden only to return GlideOptions, so chained
 * calls keep this type. Each cast holds only while the superclass returns this instance or a clone
 * of it, since clone keeps the runtime class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * These hold lazily built shared instances for the argument-free factories below.
     */
    private static GlideOptions centerCropInstance;

    private static GlideOptions centerInsideInstance;

    private static GlideOptions fitCenterInstance;

    private static GlideOptions autoCloneInstance;

    private static GlideOptions noTransformInstance;

    private static GlideOptions noAnimInstance;

    /**
     * Each xxxOf factory starts from a new GlideOptions, so its result never shares state with
     * results of other calls. This one accepts Bitmap transformations only.
     */
    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        return (new GlideOptions()).L0(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (new GlideOptions()).diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key signature) {
        return (new GlideOptions()).signature(signature);
    }

    /**
     * The wildcard puts no bound on the resource class.
     */
    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return (new GlideOptions()).decode(resourceClass);
    }

    /**
     * The int and Drawable overloads call different superclass methods.
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return (new GlideOptions()).x(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).y(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return (new GlideOptions()).priority(priority);
    }

    /**
     * The value's type must match the option's type parameter T.
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideOptions()).set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        return (new GlideOptions()).override(width, height);
    }

    /**
     * This is the single-size overload; overrideOf(int, int) takes width and height separately.
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        return (new GlideOptions()).v0(size);
    }

    /**
     * The annotation restricts the multiplier to the range 0.0 through 1.0.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (new GlideOptions()).sizeMultiplier(sizeMultiplier);
    }

    /**
     * The annotation requires a non-negative frame value.
     */
    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0L) long value) {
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
        return (new GlideOptions()).format(format);
    }

    /**
     * The instance is built on the first call, and every later call returns that same object, so
     * all callers share it.
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        if (GlideOptions.centerInsideInstance == null) {
            GlideOptions.centerInsideInstance = ((GlideOptions) (new GlideOptions()).t()).b();
        }

        return GlideOptions.centerInsideInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        if (GlideOptions.centerCropInstance == null) {
            GlideOptions.centerCropInstance = ((GlideOptions) (new GlideOptions()).j()).b();
        }

        return GlideOptions.centerCropInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        if (GlideOptions.fitCenterInstance == null) {
            GlideOptions.fitCenterInstance = ((GlideOptions) (new GlideOptions()).s()).b();
        }

        return GlideOptions.fitCenterInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        if (GlideOptions.noTransformInstance == null) {
            GlideOptions.noTransformInstance = ((GlideOptions) (new GlideOptions()).m()).b();
        }

        return GlideOptions.noTransformInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        if (GlideOptions.noAnimInstance == null) {
            GlideOptions.noAnimInstance = ((GlideOptions) (new GlideOptions()).B()).b();
        }

        return GlideOptions.noAnimInstance;
    }

    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return (new GlideOptions()).encodeFormat(format);
    }

    /**
     * The annotation limits quality to the range 0 through 100.
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        return (new GlideOptions()).w(quality);
    }

    @NonNull
    @CheckResult
    public static GlideOptions autoCloneOf() {
        if (GlideOptions.autoCloneInstance == null) {
            GlideOptions.autoCloneInstance = ((GlideOptions) (new GlideOptions()).i()).b();
        }

        return GlideOptions.autoCloneInstance;
    }

    /**
     * The annotation requires a non-negative timeout.
     */
    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int value) {
        return (new GlideOptions()).K0(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions fallbackOf(@DrawableRes int resourceId) {
        return (new GlideOptions()).x0(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions fallbackOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).y0(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
        return (new GlideOptions()).I0(onlyRetrieveFromCache);
    }

    /**
     * The overrides below call the superclass and cast the result. CheckResult makes lint flag
     * calls whose returned options are discarded, so chain or keep the result.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Narrows the return type of Object.clone. Unlike most overrides here, it carries no NonNull.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions I0(boolean value) {
        return (GlideOptions) super.I0(value);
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
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions K0(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.K0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions L0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.L0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    /**
     * resourceClass and transformation must agree on the type Y.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions O0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.O0(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    /**
     * SafeVarargs on an instance method is only allowed when the method cannot be overridden,
     * hence final.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions Q0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.Q0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    /**
     * Deprecated, and final because of the same SafeVarargs rule.
     */
    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions R0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.R0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions S0(boolean value) {
        return (GlideOptions) super.S0(value);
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
    public GlideOptions T0(boolean value) {
        return (GlideOptions) super.T0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions w(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideOptions) super.w(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions x(@DrawableRes int resourceId) {
        return (GlideOptions) super.x(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions z(@DrawableRes int resourceId) {
        return (GlideOptions) super.z(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions B() {
        return (GlideOptions) super.B();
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

    /**
     * Without CheckResult, lint accepts calls to this method that ignore the result.
     */
    @Override
    @NonNull
    public GlideOptions l0() {
        return (GlideOptions) super.l0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions m0(boolean value) {
        return (GlideOptions) super.m0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions q0() {
        return (GlideOptions) super.q0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions s0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.s0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions u0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.u0(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions v0(int size) {
        return (GlideOptions) super.v0(size);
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
    public GlideOptions x0(@DrawableRes int resourceId) {
        return (GlideOptions) super.x0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions y0(@Nullable Drawable drawable) {
        return (GlideOptions) super.y0(drawable);
    }

    /**
     * Accepts options of any BaseRequestOptions subtype.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * Like l0, this has no CheckResult, so ignoring its result is not flagged.
     */
    @Override
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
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
    public GlideOptions i() {
        return (GlideOptions) super.i();
    }

    /**
     * The value's type must match the option's type parameter Y.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

}
