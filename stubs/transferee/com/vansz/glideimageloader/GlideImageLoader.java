/*
 * Stand-in for GlideImageLoader (com.vansz.glideimageloader), written for this project from its callers:
 * Transferee's ImageLoader handing each picture to Glide 4.
 */
package com.vansz.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hitomi.tilibrary.loader.ImageLoader;

import android.graphics.drawable.Drawable;

public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, int placeholder, int error) {
        RequestBuilder<Drawable> request = Glide.with(context).load(imageUrl);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }
}
