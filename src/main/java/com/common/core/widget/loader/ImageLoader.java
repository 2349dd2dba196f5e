/*
 * Declares the single loading step a banner calls for each image; path is an Object, so each
 * implementation decides which types it accepts.
 */
package com.common.core.widget.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (path as given to Banner.setImages) into its view. */
public interface ImageLoader {
    void load(Context context, Object path, ImageView imageView);
}
