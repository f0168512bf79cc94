package pl.fenvitix.rx.palette;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

/**
 * Builds a Palette from a bitmap as an Observable. The palette is generated on the subscribing
 * thread, each time the observable is subscribed to; a failure is delivered as onError.
 */
public final class PaletteBuilder {

    private final Bitmap bitmap;
    private int maxColors = 16;

    private PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PaletteBuilder from(Bitmap bitmap) {
        return new PaletteBuilder(bitmap);
    }

    /**
     * Maximum number of colours in the palette; 16 when not set.
     */
    public PaletteBuilder maxColors(int maxColors) {
        this.maxColors = maxColors;
        return this;
    }

    public rx.Observable<Palette> build() {
        final Bitmap source = bitmap;
        final int count = maxColors;
        return rx.Observable.fromCallable(() -> Palette.from(source).maximumColorCount(count).generate());
    }
}
