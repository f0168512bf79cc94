package pl.fenvitix.facebook.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Facebook photo. images is null unless the "images" field was requested.
 */
public class Photo {

    @SerializedName("id")
    private String photoId;

    @SerializedName("images")
    private List<Image> images;

    public String getPhotoId() {
        return photoId;
    }

    public List<Image> getImages() {
        return images;
    }
}
