package pl.fenvitix.whitelabel.svg;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide decoder that parses an input stream into an AndroidSVG document wrapped in a
 * SimpleResource. The width and height arguments are ignored.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, com.caverock.androidsvg.SVG> {
    @Override
    public Resource<com.caverock.androidsvg.SVG> decode(InputStream source, int width, int height) throws IOException {
        try {
            com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(source);
            return new com.bumptech.glide.load.resource.SimpleResource<com.caverock.androidsvg.SVG>(svg);
        } catch (SVGParseException ex) {
            // Parse errors are rethrown as IOException, the only checked type decode declares, so
            // Glide reports a failed load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys, and a() supplies a constant.
        return a();
    }

    public String a() {
        return "SvgDecoder.com.bumptech.svgsample.app";
    }
}
