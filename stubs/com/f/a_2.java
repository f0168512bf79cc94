// Stand-in for com.f.a (class renamed a_2 by the decompiler), a bitmap decoding helper from a library that
// could not be identified; the obfuscated name is kept.
// Written from its callers (ImagePresenter, HorizontalListPresenter):
//  a(path, reqWidth, reqHeight) decodes a file at the largest power-of-two sample size that keeps it at
//  least reqWidth x reqHeight, into a bitmap taken from the pool com.f.b_2 when one is big enough;
//  a(resources, id) decodes a drawable resource, drawing non-bitmap drawables (shapes, vectors) into a
//  bitmap of their intrinsic size.
// Decoded bitmaps are mutable, so they can go back into com.f.b_2. A file that cannot be decoded gives null.
package com.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class a_2 {

    private a_2() {
    }

    public static Bitmap a(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        int width = (options.outWidth + sampleSize - 1) / sampleSize;
        int height = (options.outHeight + sampleSize - 1) / sampleSize;

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inBitmap = b_2.take(width * height * 4);
        if (options.inBitmap != null) {
            try {
                return BitmapFactory.decodeFile(path, options);
            } catch (IllegalArgumentException e) {
                // The pooled bitmap did not fit this image: give it back and decode without it.
                b_2.a(options.inBitmap);
                options.inBitmap = null;
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap a(Resources resources, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id, options);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = resources.getDrawable(id, null);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
