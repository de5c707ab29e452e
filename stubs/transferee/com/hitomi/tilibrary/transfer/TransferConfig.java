/*
 * Stand-in for Transferee's TransferConfig (com.hitomi.tilibrary.transfer), written for this project from
 * its callers: the pictures (URLs) to show, the one to open on, placeholders, indicator and image loader.
 */
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransferConfig {
    int missPlaceHolder;
    int errorPlaceHolder;
    int nowThumbnailIndex;
    List<String> sourceUrlList = Collections.emptyList();
    IIndexIndicator indexIndicator;
    ImageLoader imageLoader;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setMissPlaceHolder(int resId) {
            config.missPlaceHolder = resId;
            return this;
        }

        public Builder setErrorPlaceHolder(int resId) {
            config.errorPlaceHolder = resId;
            return this;
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        public Builder setSourceUrlList(List<String> urls) {
            config.sourceUrlList = urls == null ? Collections.<String>emptyList() : new ArrayList<>(urls);
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        /** One picture: the given URL, opened from the given thumbnail. */
        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            List<String> urls = new ArrayList<>();
            urls.add(sourceUrl);
            config.sourceUrlList = urls;
            config.nowThumbnailIndex = 0;
            return config;
        }

        /** The URL list already given, opened from a thumbnail in the list's items. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }
    }
}
