/*
 * Configures Glide for the app. It adds decoders and a rewinder factory ahead of Glide's own and
 * exposes one shared RequestOptions. prepend places each decoder before those already registered
 * for the same source and resource types, so these are asked first. Glide calls registerComponents
 * once, while it is first being set up.
 */
package com.lorranex.imageconfig;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.lorranex.data.ByteBufferRewinder;
import com.lorranex.drawable.DrawableDecoder;
import com.lorranex.fileloader.FileDecoder;
import com.lorranex.gif.StreamGifDecoder;

import java.io.File;
import java.io.InputStream;

/**
 * The app's Glide set-up, read by Glide from the manifest's "GlideModule" meta-data: the shared
 * default request options and the app's own decoders and rewinder, tried before Glide's.
 */
public final class ImageConfig implements GlideModule {
    /**
     * Caches both source data and transformed results on disk. The field is public and not final,
     * so reassigning it changes what every later reader gets.
     */
    public static RequestOptions defaultOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Leaves every GlideBuilder default as it is.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // StreamGifDecoder receives Glide's header parsers and array pool, plus a
        // ByteBufferGifDecoder that shares Glide's bitmap and array pools.
        registry.prepend(Drawable.class, Drawable.class, new DrawableDecoder())
                .prepend(File.class, File.class, new FileDecoder())
                .prepend(InputStream.class, GifDrawable.class, new StreamGifDecoder(registry.getImageHeaderParsers(),
                        new ByteBufferGifDecoder(context, registry.getImageHeaderParsers(), glide.getBitmapPool(), glide.getArrayPool()),
                        glide.getArrayPool()))
                .register(new ByteBufferRewinder.Factory());
    }
}
