/*
 * Stand-in for Transferee's ImageLoader (com.hitomi.tilibrary.loader), written for this project: what the
 * viewer asks of an image loader, to show one URL in an ImageView with placeholder and error images.
 */
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    /** placeholder and error are drawable resource ids, 0 for none. */
    void showImage(String imageUrl, ImageView imageView, int placeholder, int error);
}
