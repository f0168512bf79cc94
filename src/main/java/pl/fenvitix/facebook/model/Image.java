package pl.fenvitix.facebook.model;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a Facebook photo, as listed in the photo's "images" field.
 */
public class Image {

    @SerializedName("width")
    private int width;

    @SerializedName("source")
    private String source;

    public int getWidth() {
        return width;
    }

    /**
     * URL of the image file.
     */
    public String getSource() {
        return source;
    }
}
