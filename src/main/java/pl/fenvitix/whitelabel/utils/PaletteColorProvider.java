/*
 * Turns a Bitmap into a themed ColorSet. extractColors runs a palette over the image, and
 * createColorSet derives background and accent colours from its swatches and then applies the
 * fixed HSV overrides held in ColorOptions. ColorOptions is built once through its Builder and
 * read on every extraction; each of its float fields uses -1f to mean "keep the extracted
 * component". The five output colours form two families: background and dark background come from
 * the dominant swatch, while accent, dark accent and light background come from the chosen accent
 * swatch.
 */
package pl.fenvitix.whitelabel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import pl.fenvitix.rx.palette.PaletteBuilder;

public class PaletteColorProvider {

    /**
     * Shared settings that are only read here; sourceColor is both the fallback for missing
     * swatches and the marker that a swatch was missing.
     */
    private final ColorOptions options;

    public PaletteColorProvider(ColorOptions options) {
        this.options = options;
    }


    /**
     * Errors from palette generation are turned into an empty stream, so a subscriber then sees
     * completion with no ColorSet and no onError.
     */
    public rx.Observable<ColorSet> extractColors(final Bitmap bitmap) {
        return PaletteBuilder.from(bitmap)
                .maxColors(options.maxColorCount)
                .build()
                .onErrorResumeNext(e -> rx.Observable.empty())
                .map(this::createColorSet);
    }

    /**
     * Each palette getter returns options.sourceColor when that swatch is absent, which is why the
     * accent chains below compare against it. A real swatch that happens to equal sourceColor is
     * treated as missing too.
     */
    private ColorSet createColorSet(android.support.v7.graphics.Palette palette) {
        float[] backgroundHSV = new float[3];
        float[] accentHSV = new float[3];
        float[] darkBackgroundHSV = new float[3];
        float[] darkAccentHSV = new float[3];
        float[] lightBackgroundHSV = new float[3];
        int backgroundColor;
        int accentColor;

        int vibrantColor = palette.getVibrantColor(options.sourceColor);
        int vibrantDarkColor = palette.getDarkVibrantColor(options.sourceColor);
        int vibrantLightColor = palette.getLightVibrantColor(options.sourceColor);
        int mutedColor = palette.getMutedColor(options.sourceColor);
        int mutedDarkColor = palette.getDarkMutedColor(options.sourceColor);
        int mutedLightColor = palette.getLightMutedColor(options.sourceColor);


        // backgroundHSV starts as the dominant colour and is used twice: its value picks the
        // accent family, and it feeds both background outputs.
        Color.colorToHSV(palette.getDominantColor(options.sourceColor), backgroundHSV);
        // Dark backgrounds take their accent from the muted swatches, light ones from the vibrant swatches
        if (backgroundHSV[2] < 0.5f) {
            // Worked case: a dominant value of 0.3 is below 0.5, so the muted chain runs. If the
            // muted swatch is absent it tries dark muted, then light muted, and with all three
            // absent the accent is sourceColor itself.
            accentColor = (mutedColor != options.sourceColor) ? mutedColor : (mutedDarkColor != options.sourceColor) ? mutedDarkColor : (mutedLightColor != options.sourceColor) ? mutedLightColor : options.sourceColor;
        } else {
            accentColor = (vibrantColor != options.sourceColor) ? vibrantColor : (vibrantDarkColor != options.sourceColor) ? vibrantDarkColor : (vibrantLightColor != options.sourceColor) ? vibrantLightColor : options.sourceColor;
        }
        Color.colorToHSV(accentColor, accentHSV);

        // An option of -1 keeps the extracted HSV component
        darkAccentHSV[0] = options.darkAccentHue == -1f ? accentHSV[0] : options.darkAccentHue;
        darkAccentHSV[1] = options.darkAccentSaturation == -1f ? accentHSV[1] : options.darkAccentSaturation;
        darkAccentHSV[2] = options.darkAccentValue == -1f ? accentHSV[2] : options.darkAccentValue;


        // These overrides come after darkAccentHSV has copied the extracted accent, so the dark
        // accent ignores the accent options, while the light background below reads the overridden
        // accent.
        accentHSV[0] = options.accentHue == -1f ? accentHSV[0] : options.accentHue;
        accentHSV[1] = options.accentSaturation == -1f ? accentHSV[1] : options.accentSaturation;
        accentHSV[2] = options.accentValue == -1f ? accentHSV[2] : options.accentValue;

        // The light background is built from the accent, not the background. With
        // setLightBackgroundSaturation(0.1f) and setLightBackgroundValue(0.95f), it keeps the
        // accent hue at saturation 0.1 and value 0.95.
        lightBackgroundHSV[0] = options.lightBackgroundHue == -1f ? accentHSV[0] : options.lightBackgroundHue;
        lightBackgroundHSV[1] = options.lightBackgroundSaturation == -1f ? accentHSV[1] : options.lightBackgroundSaturation;
        lightBackgroundHSV[2] = options.lightBackgroundValue == -1f ? accentHSV[2] : options.lightBackgroundValue;


        // Copied before the background overrides below, so the dark background starts from the
        // extracted dominant colour and only its own options change it.
        darkBackgroundHSV[0] = options.darkBackgroundHue == -1f ? backgroundHSV[0] : options.darkBackgroundHue;
        darkBackgroundHSV[1] = options.darkBackgroundSaturation == -1f ? backgroundHSV[1] : options.darkBackgroundSaturation;
        darkBackgroundHSV[2] = options.darkBackgroundValue == -1f ? backgroundHSV[2] : options.darkBackgroundValue;

        backgroundHSV[0] = options.backgroundHue == -1f ? backgroundHSV[0] : options.backgroundHue;
        backgroundHSV[1] = options.backgroundSaturation == -1f ? backgroundHSV[1] : options.backgroundSaturation;
        backgroundHSV[2] = options.backgroundValue == -1f ? backgroundHSV[2] : options.backgroundValue;

        // HSVToColor returns opaque colours and pins out-of-range components, so overrides should
        // stay within hue 0 to 360 and saturation and value 0 to 1.
        int darkAccentColor = Color.HSVToColor(darkAccentHSV);
        int lightBackgroundColor = Color.HSVToColor(lightBackgroundHSV);
        int darkBackgroundColor = Color.HSVToColor(darkBackgroundHSV);
        backgroundColor = Color.HSVToColor(backgroundHSV);
        accentColor = Color.HSVToColor(accentHSV);

        return new ColorSet(backgroundColor, darkBackgroundColor, accentColor, darkAccentColor, lightBackgroundColor);
    }

    /**
     * An inner class, so creating one from outside needs a PaletteColorProvider instance; its
     * values are fixed at construction.
     */
    public class ColorSet {
        private final int backgroundColor;
        private final int accentColor;
        private final int darkBackgroundColor;
        private final int darkAccentColor;
        private final int lightBackgroundColor;

        /**
         * The argument order (background, dark background, accent, dark accent, light background)
         * differs from the field order above, so match arguments by name when calling.
         */
        public ColorSet(int backgroundColor, int darkBackgroundColor, int accentColor, int darkAccentColor, int lightBackgroundColor) {
            this.backgroundColor = backgroundColor;
            this.darkBackgroundColor = darkBackgroundColor;
            this.accentColor = accentColor;
            this.darkAccentColor = darkAccentColor;
            this.lightBackgroundColor = lightBackgroundColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getAccentColor() {
            return accentColor;
        }

        public int getDarkBackgroundColor() {
            return darkBackgroundColor;
        }

        public int getDarkAccentColor() {
            return darkAccentColor;
        }

        public int getLightBackgroundColor() {
            return lightBackgroundColor;
        }

        /**
         * Same as getLightBackgroundColor; the horizontal list image page passes it as the light
         * colour of its ColorScheme under this name.
         */
        public int getLightAccentColor() {
            return lightBackgroundColor;
        }

        /**
         * Same as getLightBackgroundColor; the profile edit presenter passes it in the light
         * background slot of UserProfile.setColors, where the header's fallback puts the text
         * colour.
         */
        public int getTextColor() {
            return lightBackgroundColor;
        }

        @Override
        public String toString() {
            // Prints each colour in hex including alpha, for example ff336699 for an opaque
            // colour.
            return "Colors{" +
                    "backgroundColor=" + Integer.toHexString(backgroundColor) +
                    ", darkBackgroundColor=" + Integer.toHexString(darkBackgroundColor) +
                    ", lightBackgroundColor=" + Integer.toHexString(lightBackgroundColor) +
                    ", accentColor=" + Integer.toHexString(accentColor) +
                    ", darkAccentColor=" + Integer.toHexString(darkAccentColor) +
                    '}';
        }
    }

    /**
     * The fields are package-private and read directly by createColorSet. They are copied from the
     * Builder, so later builder changes do not reach an existing instance.
     */
    public static class ColorOptions {
        int sourceColor;
        int maxColorCount;
        float backgroundValue;
        float backgroundSaturation;
        float backgroundHue;
        float darkBackgroundValue;
        float darkBackgroundSaturation;
        float darkBackgroundHue;
        float accentValue;
        float accentSaturation;
        float lightBackgroundHue;
        float lightBackgroundValue;
        float lightBackgroundSaturation;
        float accentHue;
        float darkAccentValue;
        float darkAccentSaturation;
        float darkAccentHue;

        ColorOptions(Builder builder) {
            this.sourceColor = builder.sourceColor;
            this.maxColorCount = builder.maxColorCount;
            this.backgroundValue = builder.backgroundValue;
            this.backgroundSaturation = builder.backgroundSaturation;
            this.backgroundHue = builder.backgroundHue;
            this.darkBackgroundValue = builder.darkBackgroundValue;
            this.darkBackgroundSaturation = builder.darkBackgroundSaturation;
            this.darkBackgroundHue = builder.darkBackgroundHue;
            this.accentValue = builder.accentValue;
            this.accentSaturation = builder.accentSaturation;
            this.lightBackgroundHue = builder.lightBackgroundHue;
            this.lightBackgroundValue = builder.lightBackgroundValue;
            this.lightBackgroundSaturation = builder.lightBackgroundSaturation;
            this.accentHue = builder.accentHue;
            this.darkAccentValue = builder.darkAccentValue;
            this.darkAccentSaturation = builder.darkAccentSaturation;
            this.darkAccentHue = builder.darkAccentHue;
        }


        public static final class Builder {
            int sourceColor;
            int maxColorCount;
            float backgroundValue;
            float backgroundSaturation;
            float backgroundHue;
            float darkBackgroundValue;
            float darkBackgroundSaturation;
            float darkBackgroundHue;
            float lightBackgroundValue;
            float lightBackgroundSaturation;
            float lightBackgroundHue;
            float accentValue;
            float accentSaturation;
            float accentHue;
            float darkAccentValue;
            float darkAccentSaturation;
            float darkAccentHue;

            /**
             * Defaults are twelve palette colours and -1f for every HSV override, meaning each
             * component comes from the image. There are no hue setters and only some saturation
             * and value setters, so components without a setter keep these defaults when built
             * here.
             */
            public Builder(int sourceColor) {
                maxColorCount = 12;
                backgroundValue = -1f;
                backgroundSaturation = -1f;
                backgroundHue = -1f;
                darkBackgroundValue = -1f;
                darkBackgroundSaturation = -1f;
                darkBackgroundHue = -1f;
                lightBackgroundValue = -1f;
                lightBackgroundSaturation = -1f;
                lightBackgroundHue = -1f;
                accentValue = -1f;
                accentSaturation = -1f;
                accentHue = -1f;
                darkAccentValue = -1f;
                darkAccentSaturation = -1f;
                darkAccentHue = -1f;
                this.sourceColor = sourceColor;
            }


            public Builder setBackgroundValue(float backgroundValue) {
                this.backgroundValue = backgroundValue;
                return this;
            }

            public Builder setDarkBackgroundValue(float darkBackgroundValue) {
                this.darkBackgroundValue = darkBackgroundValue;
                return this;
            }

            public Builder setAccentValue(float accentValue) {
                this.accentValue = accentValue;
                return this;
            }

            public Builder setLightBackgroundValue(float lightBackgroundValue) {
                this.lightBackgroundValue = lightBackgroundValue;
                return this;
            }

            public Builder setLightBackgroundSaturation(float lightBackgroundSaturation) {
                this.lightBackgroundSaturation = lightBackgroundSaturation;
                return this;
            }

            public Builder setDarkAccentValue(float darkAccentValue) {
                this.darkAccentValue = darkAccentValue;
                return this;
            }

            public ColorOptions build() {
                return new ColorOptions(this);
            }
        }
    }
}
