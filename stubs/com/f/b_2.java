// Stand-in for com.f.b (class renamed b_2 by the decompiler), a bitmap pool from a library that could not be
// identified; the obfuscated name is kept. Written from its
// callers: a(int) sets the pool's size in bytes (MainPresenter: 20 MB), a(Bitmap) hands in a bitmap the
// caller no longer uses (ImagePresenter, HorizontalListPresenter). Mutable bitmaps are kept for com.f.a_2 to
// decode into, oldest recycled first when the pool is over size; with size 0 (until a(int) is called)
// nothing is kept and handed-in bitmaps are left to the garbage collector.
package com.f;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class b_2 {

    private static final ArrayDeque<Bitmap> pool = new ArrayDeque<>();
    private static int maxSize;
    private static int size;

    private b_2() {
    }

    public static synchronized void a(int maxSizeBytes) {
        maxSize = Math.max(0, maxSizeBytes);
        trim();
    }

    public static synchronized void a(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || pool.contains(bitmap)
                || bitmap.getAllocationByteCount() > maxSize) {
            return;
        }
        pool.addLast(bitmap);
        size += bitmap.getAllocationByteCount();
        trim();
    }

    /** Takes out a kept ARGB_8888 bitmap whose memory holds at least byteCount bytes, or null. */
    static synchronized Bitmap take(int byteCount) {
        for (Iterator<Bitmap> it = pool.iterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888 && bitmap.getAllocationByteCount() >= byteCount) {
                it.remove();
                size -= bitmap.getAllocationByteCount();
                return bitmap;
            }
        }
        return null;
    }

    private static void trim() {
        while (size > maxSize && !pool.isEmpty()) {
            Bitmap oldest = pool.removeFirst();
            size -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }
}
