package pl.fenvitix.facebook.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Facebook album. The name and the cover photo (of which only the id is filled in) are null
 * unless the "name" and "cover_photo" fields were requested.
 */
public class Album {

    @SerializedName("id")
    private String albumId;

    @SerializedName("name")
    private String albumName;

    @SerializedName("cover_photo")
    private Photo coverPhoto;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }
}
