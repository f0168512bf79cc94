// Stand-in for com.i.a.a.a.a (class renamed a_2 by the decompiler), a Glide 3 BitmapTransformation from a
// library that could not be identified; the obfuscated name
// is kept. Written from its callers (RegisterPresenter, EditProfilePresenter): they load the avatar photo
// through it at a square size (512x512, 500x500, 250x250), then scale it to 250x250 without keeping the
// aspect ratio and upload it as JPEG, so it must give a square picture: this is a centre
// crop to the requested size. The no-arg constructor takes Glide's bitmap pool through the application that
// App.onCreate hands to com.i.a.a.a.a.a_2.a(Application).
package com.i.a.a.a;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class a_2 extends BitmapTransformation {

    public a_2() {
        super(Glide.get(requireApplication()).getBitmapPool());
    }

    private static Application requireApplication() {
        Application application = com.i.a.a.a.a.a_2.getApplication();
        if (application == null) {
            throw new IllegalStateException("com.i.a.a.a.a.a_2.a(Application) has not been called");
        }
        return application;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.get(outWidth, outHeight, config);
        Bitmap cropped = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        if (toReuse != null && toReuse != cropped && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        return cropped;
    }

    @Override
    public String getId() {
        return "com.i.a.a.a.a_2.CenterSquareCrop";
    }
}
