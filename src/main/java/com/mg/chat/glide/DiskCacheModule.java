/*
 * Configures Glide's disk cache as a 500 MiB LRU cache in a GlideDisk folder. The folder goes
 * under the app's external cache directory when external storage is mounted, or under the internal
 * cache directory otherwise. Any missing directory returns early and leaves Glide's default disk
 * cache in place.
 */
package com.mg.chat.glide;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@com.bumptech.glide.annotation.GlideModule
public class DiskCacheModule extends AppGlideModule {

    /**
     * 定义缓存的目录的名称
     */
    private static final String DISK_CACHE_DIR_NAME = "/GlideDisk";

    /**
     * 定义缓存的大小
     */
    private static final int DISK_CACHE_SIZE_BYTES = 500 * 1024 * 1024;

    /**
     * 判断手机是否有SD卡
     */
    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder){
        super.applyOptions(context, builder);
        if(context == null) {
            return;
        }
        //获取外部存储路径========》判断手机自己是否有SD卡
        String diskCachePath = null;
        File externalCache = context.getExternalCacheDir();
        File internalCache = context.getCacheDir();
        if (isExternalStorageMounted()) {
            // When storage is mounted but no external cache directory is available, the method
            // returns instead of falling back to the internal cache.
            if (externalCache == null) {
                return;
            }
            diskCachePath = externalCache.getAbsolutePath();
        } else {
            if (internalCache == null) {
                return;
            }
            diskCachePath = internalCache.getPath();
        }

        if(TextUtils.isEmpty(diskCachePath)) {
            return;
        }
        //创建要保存的文件
        diskCachePath = diskCachePath + DISK_CACHE_DIR_NAME;
        // The leading slash in DISK_CACHE_DIR_NAME supplies the separator, e.g. "/x/cache" becomes
        // "/x/cache/GlideDisk".
        File targetFile = new File(diskCachePath);
        if(!targetFile.exists()) {
            targetFile.mkdirs();
        }
        // The size, 500 * 1024 * 1024 = 524,288,000 bytes, still fits in an int.
        builder.setDiskCache(new DiskLruCacheFactory(diskCachePath, DISK_CACHE_SIZE_BYTES));

    }

    @Override
    public boolean isManifestParsingEnabled(){
        return super.isManifestParsingEnabled();
    }

}
