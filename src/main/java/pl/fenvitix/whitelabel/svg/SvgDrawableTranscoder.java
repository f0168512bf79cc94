package pl.fenvitix.whitelabel.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.a.a.d.b.k;

public class SvgDrawableTranscoder implements com.a.a.d.d.f.c_2<com.b.a.c_2, PictureDrawable> {

    @Override
    public k<PictureDrawable> a(k<com.b.a.c_2> toTranscode) {
        com.b.a.c_2 svg = toTranscode.b();
        Picture picture = svg.a();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.a.a.d.d.c_2<PictureDrawable>(drawable);
    }

    @Override
    public String a() {
        return "";
    }
}
