package com.mg.chat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.mg.chat.glide.GlideApp;

/**
 * Loads an image URL (the user's avatar) into a view through the app's Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.withContext(context).load(url).into(imageView);
    }
}
