/*
 * Wraps Glide image requests in RxJava Observables. Each public method returns an Observable whose
 * subscribe action starts the matching private load, and Glide's callbacks pass the result,
 * completion or error back to that subscriber. Every load checks isUnsubscribed before starting,
 * and most callbacks check it again before emitting, so a subscriber that has left gets nothing.
 * Loads into an ImageView also let Glide set the view, while target-based loads only hand the
 * Bitmap or File to the subscriber. Nothing runs until subscription, and each new subscription
 * starts a new request.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import pl.fenvitix.czater.R;

public class ImageLoader {

    /**
     * Emits a single null and then completes once Glide has put the image into the view; the value
     * carries nothing, so subscribers only learn that loading finished. Glide's into(view) expects
     * the main thread, so subscribe there.
     */
    public static rx.Observable<String> loadImageUrl(final Context context, com.bumptech.glide.load.model.GlideUrl url, final ImageView view) {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> startUrlLoad(url, context, view, subscriber));
    }

    private static void startUrlLoad(final com.bumptech.glide.load.model.GlideUrl url, Context context, ImageView view, rx.Subscriber subscriber) {
        com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.resource.drawable.GlideDrawable> listener = new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onException(Exception e, com.bumptech.glide.load.model.GlideUrl model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    // The error message names the url and keeps Glide's exception as the cause.
                    subscriber.onError(new Throwable("Could not load image with url: " + url.toStringUrl(), e));
                }
                // Returning false means the listener did not consume the event, so Glide still
                // goes on to update the target as it normally does.
                return false;
            }

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.load.model.GlideUrl model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
                return false;
            }
        };
        if (!subscriber.isUnsubscribed()) {
            // DiskCacheStrategy.ALL keeps both the source and the resized result on disk;
            // dontAnimate shows the image without a crossfade.
            com.bumptech.glide.Glide.with(context).load(url).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).listener(listener).into(view);
        }
    }

    /**
     * Delivers a 100x100 centre-cropped Bitmap to the subscriber instead of a view. The source is
     * cached on disk but the memory cache is skipped, so each subscription decodes the image
     * again.
     */
    public static rx.Observable<Bitmap> loadBitmap(com.bumptech.glide.RequestManager manager, final Context context, final String url) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Bitmap>) subscriber -> startBitmapLoad(manager, url, subscriber));
    }

    private static void startBitmapLoad(com.bumptech.glide.RequestManager manager, String url, rx.Subscriber subscriber) {
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                subscriber.onError(e);
            }
        };
        if (!subscriber.isUnsubscribed()) {
            manager.load(url).asBitmap().centerCrop().override(100, 100).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(target);
        }
    }

    /**
     * Downloads the url's source file through Glide's cache and emits that File. future.get()
     * blocks the subscribing thread until the download ends, so subscribe on a background
     * scheduler.
     */
    public static rx.Observable<File> loadFile(final Context context, final String url) {
        return rx.Observable.create((rx.Observable.OnSubscribe<File>) subscriber -> startFileLoad(context, url, subscriber));
    }

    private static void startFileLoad(Context context, String url, rx.Subscriber subscriber) {
        com.bumptech.glide.request.FutureTarget<File> future = com.bumptech.glide.Glide.with(context).load(url).downloadOnly(-1, -1);
        File file = null;
        try {
            file = future.get();
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
            return;
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(file);
            subscriber.onCompleted();
        }
    }

    /**
     * Loads a Bitmap into the view with a placeholder and the R.anim.replace animation, and also
     * emits that Bitmap; isRound adds rounded corners. Like loadImageUrl, it must be subscribed on
     * the main thread.
     */
    public static rx.Observable<Bitmap> loadBitmapIntoView(com.bumptech.glide.RequestManager manager, Context context, String url, int dimension,
    int placeholder, ImageView view, boolean isRound) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Bitmap>) subscriber -> startViewLoad(manager, url, isRound, context, placeholder, view, subscriber));
    }

    private static void startViewLoad(com.bumptech.glide.RequestManager manager, String url, boolean isRound, Context context, int placeholder, ImageView view, rx.Subscriber subscriber) {
        com.bumptech.glide.request.RequestListener<String, Bitmap> listener = new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                // While the subscriber is still subscribed, the listener returns false, so Glide
                // still applies the result or error to the view. After unsubscription it returns
                // true, which tells Glide the event was handled and leaves the view untouched.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                    return false;
                }
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                    return false;
                }
                return true;
            }
        };
        if (!subscriber.isUnsubscribed()) {
            com.bumptech.glide.BitmapTypeRequest<String> request = manager.load(url).asBitmap();
            // The builder is changed in place, so the transform applies to the request used below
            // even though its return value is dropped. The corners use radius 5 and margin 0.
            if (isRound) {
                request.transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 5, 0)}).skipMemoryCache(true);
            }
            request.placeholder(placeholder).animate(R.anim.replace).listener(listener).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(view);
        }
    }

    /**
     * Applies BlurTransformation with radius 10 and sampling 4 and requests a 512x512 centre crop.
     * The bitmap goes only to the subscriber, never to a view, and the memory cache is skipped.
     */
    public static rx.Observable<Bitmap> loadRoundedBitmap(com.bumptech.glide.RequestManager request, final Context context, final String url) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Bitmap>) subscriber -> startRoundedLoad(request, url, context, subscriber));
    }

    private static void startRoundedLoad(com.bumptech.glide.RequestManager request, String url, Context context, rx.Subscriber subscriber) {
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }
        };

        if (!subscriber.isUnsubscribed()) {
            request.load(url).asBitmap()
                    .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 10, 4)})
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .override(512, 512).into(target);
        }
    }

    /**
     * Same as loadRoundedBitmap, which loads a blurred 512x512 copy; the profile edit screen shows
     * it as its background under this name.
     */
    public static rx.Observable<Bitmap> loadBackgroundBitmap(com.bumptech.glide.RequestManager request, final Context context, final String url) {
        return loadRoundedBitmap(request, context, url);
    }

    /**
     * Same as loadBitmapIntoView; the profile edit screen loads its avatar under this name.
     */
    public static rx.Observable<Bitmap> loadAvatar(com.bumptech.glide.RequestManager manager, Context context, String url, int dimension,
    int placeholder, ImageView view, boolean isRound) {
        return loadBitmapIntoView(manager, context, url, dimension, placeholder, view, isRound);
    }

    /**
     * Same pipeline as loadRoundedBitmap but for a drawable resource id at 256x256. Boxing r with
     * Integer.valueOf makes Glide use its resource-id loader rather than treat the value as a url.
     */
    public static rx.Observable<Bitmap> loadResourceBitmap(com.bumptech.glide.RequestManager request, final Context context, int r) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Bitmap>) subscriber -> startResourceLoad(request, r, context, subscriber));
    }

    private static void startResourceLoad(com.bumptech.glide.RequestManager request, int r, Context context, rx.Subscriber subscriber) {
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }
        };
        if (!subscriber.isUnsubscribed()) {
            request.load(Integer.valueOf(r)).asBitmap()
                    .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 10, 4)})
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .override(256, 256).into(target);
        }
    }
}
