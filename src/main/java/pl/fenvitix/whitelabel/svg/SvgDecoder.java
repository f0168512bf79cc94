package pl.fenvitix.whitelabel.svg;

import com.a.a.d.b.k;
import com.a.a.d.e_2;
import com.b.a.f_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG stream into the parsed type. Width and height are ignored because the result is
 * vector data.
 */
public class SvgDecoder implements e_2<InputStream, com.b.a.c_2> {
    @Override
    public k<com.b.a.c_2> a(InputStream source, int width, int height) throws IOException {
        try {
            com.b.a.c_2 svg = com.b.a.c_2.a(source);
            return new com.a.a.d.d.c_2<com.b.a.c_2>(svg);
        } catch (f_2 ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public String a() {
        return "SvgDecoder.com.bumptech.svgsample.app";
    }
}
