/*
 * Wraps Glide to load images into ImageView objects, several of them with a self-repairing path. A
 * url's cache file under AppUtils.getCacheDir is preferred. A failed decode deletes that file, a
 * DownloadFileRunnable on the compute pool fetches the image again, and retryWhileShown reruns the
 * same method after a delay. Retries are posted on the main thread and dropped once the view has
 * moved on to another request. The optional hideView is set to GONE when a load succeeds.
 */
package com.lorranex.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorranex.App;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.imageconfig.ImageConfig;
import com.lorranex.task.DownloadFileRunnable;

import java.io.File;

public final class ImageLoader {

    /**
     * Posts a retry that runs only while the view still holds the failed request; a view reused
     * for another image (a recycled list row) holds that image's request by then.
     */
    private static void retryWhileShown(Target<Drawable> target, Runnable retry, long delayMillis) {
        // Captured at failure time; Glide keeps the current request on the target, and a new
        // into() on the same view replaces it.
        Request failed = target.getRequest();
        // Glide loads must be started on the main thread, so the retry is posted to the main
        // looper rather than run on the callback's thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (target.getRequest() == failed) {
                retry.run();
            }
        }, delayMillis);
    }

    /**
     * Loads a drawable resource id with animations turned off.
     */
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Cache first, then network: with a cached file, a failure deletes it and retries; without
     * one, imageUrl is loaded with fallbackUrl as the error request and placeholderResId as the
     * error drawable. Exceptions thrown while building the request are only printed.
     */
    public static void loadImageWithCacheAndFallback(Context context, ImageView imageView, String imageUrl, String fallbackUrl, int placeholderResId, View hideView) {
        try {
            // An empty url, a null one or the literal text "null" skips the cache lookup and goes
            // straight to the network request below.
            if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                // Cache path is the cache dir plus the name AppUtils.getFileName derives
                // from the url.
                File cacheFile = new File(AppUtils.getCacheDir(context), AppUtils.getFileName(imageUrl));
                // Prefer the locally cached copy; if it cannot be decoded, delete it and download again
                if (cacheFile.exists()) {
                    Glide.with(context)
                            .load(cacheFile)
                            .error(placeholderResId)
                            .dontAnimate()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (hideView != null) {
                                        hideView.setVisibility(View.GONE);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // delete() is true only when this call really removed the
                                    // file, so a download is queued only then and only while the
                                    // io pool is not busy.
                                    if (cacheFile.delete() && !ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                        ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), imageUrl));
                                    }
                                    // Example: the cached file fails, is deleted, and 1000 ms
                                    // later this method runs again; if the download has written
                                    // the file by then it loads from cache, otherwise the network
                                    // branch is taken.
                                    retryWhileShown(target, () -> loadImageWithCacheAndFallback(context, imageView, imageUrl, fallbackUrl, placeholderResId, hideView), 1000L);
                                    return false;
                                }
                            })
                            .into(imageView);
                    // Returning here keeps the network request below from also being started for
                    // the same view.
                    return;
                }
            }
            // Reached when imageUrl is empty, "null" or has no cache file.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
            // Request used when the main url fails to load
            requestBuilder = requestBuilder.error(Glide.with(context).load(fallbackUrl));
            // The listener below is attached to the imageUrl request, so it reacts to that load
            // failing, not to the fallbackUrl request.
            requestBuilder.error(placeholderResId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (hideView != null) {
                                hideView.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Only remote urls are downloaded and retried, and then hideView stays
                            // visible; for any other url the failure is final and hideView is
                            // hidden at once.
                            if (AppUtils.isRemoteUrl(imageUrl)) {
                                if (!ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                    ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), imageUrl));
                                }
                                retryWhileShown(target, () -> loadImageWithCacheAndFallback(context, imageView, imageUrl, fallbackUrl, placeholderResId, hideView), 1000L);
                            } else {
                                if (hideView != null) {
                                    hideView.setVisibility(View.GONE);
                                }
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads at normal priority with no animation; ImageConfig.defaultOptions is applied after the
     * priority, so any setting it also sets takes precedence.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .apply(ImageConfig.defaultOptions);
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * placeholderResId 0 means no placeholder; any other id shows while loading. Loads at low priority.
     */
    public static void loadLowPriorityImage(Context context, String imageUrl, ImageView imageView, int placeholderResId) {
        RequestOptions options = null;
        if (placeholderResId == 0) {
            options = new RequestOptions().priority(Priority.LOW);
        } else {
            options = new RequestOptions().priority(Priority.LOW).placeholder(placeholderResId);
        }
        // Applied last, so defaultOptions overrides the low priority or the placeholder if it sets
        // them too.
        options = options.apply(ImageConfig.defaultOptions);
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same cache-then-network scheme as loadImageWithCacheAndFallback, with a placeholder while
     * loading and fallbackResId on failure. The cache is skipped while the io pool is busy, and
     * downloads and network loads use AppUtils.toHttpUrl(imageUrl), while the cache file name
     * still comes from imageUrl.
     */
    public static void loadImageWithPlaceholders(Context context, String imageUrl, ImageView imageView, int placeholderResId, int fallbackResId) {
        try {
            if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                File cacheFile = new File(AppUtils.getCacheDir(context), AppUtils.getFileName(imageUrl));
                // Use the cached copy unless the io pool is busy
                if (!ThreadPoolManager.Holder.getInstance().isIoBusy() && cacheFile.exists()) {
                    Glide.with(context).load(cacheFile).error(fallbackResId)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A download is queued only when this call removed the bad
                                    // file and the io pool is not busy; the retry is scheduled
                                    // either way.
                                    if (cacheFile.delete() && !ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                        ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), AppUtils.toHttpUrl(imageUrl)));
                                    }
                                    retryWhileShown(target, () -> loadImageWithPlaceholders(context, imageUrl, imageView, placeholderResId, fallbackResId), 1000L);
                                    return false;
                                }

                            })
                            .into(imageView);
                    // Stops here so only the cache request runs for this view.
                    return;
                }
            }
            // The network path loads the toHttpUrl form, as the downloads do.
            Glide.with(context).load(AppUtils.toHttpUrl(imageUrl)).placeholder(placeholderResId).error(fallbackResId)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The log line carries the io-busy flag and the failed url.
                            Log.e("kpd", ThreadPoolManager.Holder.getInstance().isIoBusy() + "--------------" + "加载失败：" + imageUrl);
                            // A non-remote url is neither downloaded nor retried; returning false
                            // lets the fallbackResId drawable show.
                            if (!AppUtils.isRemoteUrl(imageUrl)) {
                                return false;
                            }
                            if (!ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), AppUtils.toHttpUrl(imageUrl)));
                            }
                            // Example: with the io pool busy no download is queued, yet the method
                            // still reruns after 1000 ms; while the pool stays busy the cache is
                            // skipped and the network load is tried again.
                            retryWhileShown(target, () -> loadImageWithPlaceholders(context, imageUrl, imageView, placeholderResId, fallbackResId), 1000L);
                            return false;
                        }

                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadImageWithPlaceholders, plus hiding hideView, when not null, once a drawable
     * is ready; a failed load leaves hideView as it is.
     */
    public static void loadImageWithPlaceholdersAndHide(Context context, String imageUrl, ImageView imageView, int placeholderResId, int fallbackResId, View hideView) {
        try {
            if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                File cacheFile = new File(AppUtils.getCacheDir(context), AppUtils.getFileName(imageUrl));
                // Use the cached copy unless the io pool is busy
                if (!ThreadPoolManager.Holder.getInstance().isIoBusy() && cacheFile.exists()) {
                    Glide.with(context).load(cacheFile).placeholder(placeholderResId).error(fallbackResId)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (hideView != null) {
                                        hideView.setVisibility(View.GONE);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if (cacheFile.delete() && !ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                        ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), AppUtils.toHttpUrl(imageUrl)));
                                    }
                                    // Retrying reruns the whole method, so the cache check is made
                                    // again with the io state at that moment.
                                    retryWhileShown(target, () -> loadImageWithPlaceholdersAndHide(context, imageUrl, imageView, placeholderResId, fallbackResId, hideView), 1000L);
                                    return false;
                                }

                            })
                            .into(imageView);
                    return;
                }
            }
            // Like loadImageWithPlaceholders, the network load uses the toHttpUrl form.
            Glide.with(context).load(AppUtils.toHttpUrl(imageUrl)).placeholder(placeholderResId).error(fallbackResId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (hideView != null) {
                                hideView.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Unlike loadImageWithPlaceholders, the logged url is the toHttpUrl
                            // form.
                            Log.e("kpd", ThreadPoolManager.Holder.getInstance().isIoBusy() + "--------------" + "加载失败：" + AppUtils.toHttpUrl(imageUrl));
                            if (!AppUtils.isRemoteUrl(imageUrl)) {
                                return false;
                            }
                            if (!ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                                ThreadPoolManager.Holder.getInstance().getComputePool().execute(new DownloadFileRunnable(App.getContext(), AppUtils.toHttpUrl(imageUrl)));
                            }
                            retryWhileShown(target, () -> loadImageWithPlaceholdersAndHide(context, imageUrl, imageView, placeholderResId, fallbackResId, hideView), 1000L);
                            return false;
                        }

                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries the same url 300 ms after each failure for as long as the view keeps the failed
     * request; isSetResource is only passed on to the retry.
     */
    public static void loadImageWithRetry(Context context, String imageUrl, ImageView imageView, int placeholderResId, int fallbackResId, boolean isSetResource) {
        try {
            Glide.with(context).load(imageUrl).placeholder(placeholderResId).error(fallbackResId)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Retry shortly after every failure
                            retryWhileShown(target, () -> loadImageWithRetry(context, imageUrl, imageView, placeholderResId, fallbackResId, isSetResource), 300L);
                            // Returning true tells Glide the failure is handled, so the target's
                            // onLoadFailed is not called and fallbackResId is not put into the
                            // view.
                            return true;
                        }

                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a circle-cropped image with a grey placeholder; unlike loadImage, animations are left
     * on.
     */
    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(new ColorDrawable(Color.GRAY))
                .apply(ImageConfig.defaultOptions);
        // The circle crop goes on top of the priority, grey placeholder and default options.
        RequestOptions requestOptions = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

}
