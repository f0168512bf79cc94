/*
 * Glide transcoder that renders a decoded SVG resource into a Picture and wraps it in a
 * PictureDrawable inside a SimpleResource. It takes the SVG produced by SvgDecoder, so the two run
 * in sequence within one load. Each call draws a new Picture.
 */
package pl.fenvitix.whitelabel.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;

public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<com.caverock.androidsvg.SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<com.caverock.androidsvg.SVG> toTranscode) {
        com.caverock.androidsvg.SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.resource.SimpleResource<PictureDrawable>(drawable);
    }

    @Override
    public String getId() {
        return a();
    }

    public String a() {
        return "";
    }
}
