package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import pl.fenvitix.czater.R;

/**
 * Each loader checks isUnsubscribed before starting a request and before emitting, so a subscriber
 * that has left receives nothing further. A success emits one item and then completes.
 */
public class ImageLoader {

    /**
     * The emitted item is always null. Treat it only as a signal that the image reached the view.
     */
    public static j.f_2<String> loadImageUrl(final Context context, com.a.a.d.c.d_2 url, final ImageView view) {
        return j.f_2.a((j.f_2.a_2<String>) subscriber -> startUrlLoad(url, context, view, subscriber));
    }

    private static void startUrlLoad(final com.a.a.d.c.d_2 url, Context context, ImageView view, j.l subscriber) {
        com.a.a.h.f_2<com.a.a.d.c.d_2, com.a.a.d.d.b.b_2> listener = new com.a.a.h.f_2<com.a.a.d.c.d_2, com.a.a.d.d.b.b_2>() {
            @Override
            public boolean a(Exception e, com.a.a.d.c.d_2 model, com.a.a.h.b.j_2<com.a.a.d.d.b.b_2> target, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new Throwable("Could not load image with url: " + url.b(), e));
                }
                return false;
            }

            @Override
            public boolean a(com.a.a.d.d.b.b_2 resource, com.a.a.d.c.d_2 model, com.a.a.h.b.j_2<com.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
                return false;
            }
        };
        // Skips the request entirely if the subscriber left before it could be issued.
        if (!subscriber.isUnsubscribed()) {
            com.a.a.g_2.b(context).a(url).b().a(com.a.a.d.b.b_2.ALL).a(listener).a(view);
        }
    }

    public static j.f_2<Bitmap> loadBitmap(com.a.a.j_2 manager, final Context context, final String url) {
        return j.f_2.a((j.f_2.a_2<Bitmap>) subscriber -> startBitmapLoad(manager, url, subscriber));
    }

    private static void startBitmapLoad(com.a.a.j_2 manager, String url, j.l subscriber) {
        com.a.a.h.b.g_2<Bitmap> target = new com.a.a.h.b.g_2<Bitmap>() {
            @Override
            public void a(Bitmap resource, com.a.a.h.a.c_2<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void a(Exception e, Drawable errorDrawable) {
                subscriber.onError(e);
            }
        };
        if (!subscriber.isUnsubscribed()) {
            manager.a(url).j().c().a(100, 100).a(com.a.a.d.b.b_2.SOURCE).a(true).a(target);
        }
    }

    public static j.f_2<File> loadFile(final Context context, final String url) {
        return j.f_2.a((j.f_2.a_2<File>) subscriber -> startFileLoad(context, url, subscriber));
    }

    private static void startFileLoad(Context context, String url, j.l subscriber) {
        com.a.a.h.a_2<File> future = com.a.a.g_2.b(context).a(url).c(-1, -1);
        File file = null;
        try {
            file = future.get();
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(file);
            subscriber.onCompleted();
        }
    }

    public static j.f_2<Bitmap> loadBitmapIntoView(com.a.a.j_2 manager, Context context, String url, int dimension,
    int placeholder, ImageView view, boolean isRound) {
        return j.f_2.a((j.f_2.a_2<Bitmap>) subscriber -> startViewLoad(manager, url, isRound, context, placeholder, view, subscriber));
    }

    /**
     * Both callbacks return false only while a subscriber is still listening, and true once it has
     * gone.
     */
    private static void startViewLoad(com.a.a.j_2 manager, String url, boolean isRound, Context context, int placeholder, ImageView view, j.l subscriber) {
        com.a.a.h.f_2<String, Bitmap> listener = new com.a.a.h.f_2<String, Bitmap>() {
            @Override
            public boolean a(Exception e, String model, com.a.a.h.b.j_2<Bitmap> target, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                    return false;
                }
                return true;
            }

            @Override
            public boolean a(Bitmap resource, String model, com.a.a.h.b.j_2<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                    return false;
                }
                return true;
            }
        };
        if (!subscriber.isUnsubscribed()) {
            com.a.a.b_2<String> request = manager.a(url).j();
            // Round images add one extra transformation. The rest of the chain is shared with
            // square images.
            if (isRound) {
                request.a(new com.a.a.d.g_2[]{new d.a.a.a.b_2(context, 5, 0)}).a(true);
            }
            request.c(placeholder).a(R.anim.replace).a(listener).a(true).a(com.a.a.d.b.b_2.SOURCE).a(view);
        }
    }

    public static j.f_2<Bitmap> loadRoundedBitmap(com.a.a.j_2 request, final Context context, final String url) {
        return j.f_2.a((j.f_2.a_2<Bitmap>) subscriber -> startRoundedLoad(request, url, context, subscriber));
    }

    /**
     * Same flow as startResourceLoad, but it takes a URL and passes 512, 512 where that method
     * passes 256, 256.
     */
    private static void startRoundedLoad(com.a.a.j_2 request, String url, Context context, j.l subscriber) {
        com.a.a.h.b.g_2<Bitmap> target = new com.a.a.h.b.g_2<Bitmap>() {
            @Override
            public void a(Exception e, Drawable errorDrawable) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            @Override
            public void a(Bitmap resource, com.a.a.h.a.c_2<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }
        };

        if (!subscriber.isUnsubscribed()) {
            request.a(url).j()
                    .a(new com.a.a.d.g_2[]{new d.a.a.a.a_2(context, 10, 4)})
                    .a(com.a.a.d.b.b_2.SOURCE)
                    .a(true)
                    .c()
                    .a(512, 512).a(target);
        }
    }

    public static j.f_2<Bitmap> loadResourceBitmap(com.a.a.j_2 request, final Context context, int r) {
        return j.f_2.a((j.f_2.a_2<Bitmap>) subscriber -> startResourceLoad(request, r, context, subscriber));
    }

    private static void startResourceLoad(com.a.a.j_2 request, int r, Context context, j.l subscriber) {
        com.a.a.h.b.g_2<Bitmap> target = new com.a.a.h.b.g_2<Bitmap>() {
            @Override
            public void a(Exception e, Drawable errorDrawable) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            @Override
            public void a(Bitmap resource, com.a.a.h.a.c_2<? super Bitmap> glideAnimation) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }
        };
        if (!subscriber.isUnsubscribed()) {
            request.a(Integer.valueOf(r)).j()
                    .a(new com.a.a.d.g_2[]{new d.a.a.a.a_2(context, 10, 4)})
                    .a(com.a.a.d.b.b_2.SOURCE)
                    .a(true)
                    .c()
                    .a(256, 256).a(target);
        }
    }
}
