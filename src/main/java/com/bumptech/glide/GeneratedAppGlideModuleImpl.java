/*
 * Hands Glide's option and component hooks to one DiskCacheModule instance, reports no excluded
 * modules and supplies the factory for request managers; Glide calls these methods while it builds
 * itself.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mg.chat.glide.ApiExceptionMapper;
import com.mg.chat.glide.DiskCacheModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (DiskCacheModule): Glide finds this class by name,
 * applies the module and builds every RequestManager as ApiExceptionMapper.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One module instance serves all three forwarding hooks.
     */
    private final DiskCacheModule appGlideModule = new DiskCacheModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference, so every request manager Glide makes is an ApiExceptionMapper
        // built from the factory's arguments.
        return ApiExceptionMapper::new;
    }
}
