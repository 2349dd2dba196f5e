/*
 * Sets Glide options for the whole app. It takes the sizes that MemorySizeCalculator derives for
 * this device, then halves the memory cache, bitmap pool and array pool. It also makes RGB_565 the
 * default decode format and puts the disk cache in internal cache storage.
 */
package com.store.comic;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class GlideConfiguration extends AppGlideModule {  // 全局Glide配置

	@Override

	public void applyOptions(Context context, GlideBuilder builder) {
		MemorySizeCalculator calculator =
				new MemorySizeCalculator.Builder(context).build();
		int memoryCacheSize = calculator.getMemoryCacheSize();
		int bitmapPoolSize = calculator.getBitmapPoolSize();
		int arrayPoolSizeInBytes = calculator.getArrayPoolSizeInBytes();
		// RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888 and drops alpha, so a
		// 1000x1000 bitmap takes about 2 MB instead of 4 MB.
		builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
		builder.setMemoryCache(new LruResourceCache(memoryCacheSize / 2));
		builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize / 2));
		builder.setArrayPool(new LruArrayPool(arrayPoolSizeInBytes / 2));
		// The cap is 2000 * 1024 * 1024 = 2,097,152,000 bytes (2000 MiB), kept in the
		// "GlideImgCache" folder.
		builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 2000L * 1024 * 1024));
	}
}
