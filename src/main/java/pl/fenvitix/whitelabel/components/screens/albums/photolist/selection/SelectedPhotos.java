/*
 * Wraps a list of photo ids; the list is stored and returned as is, so holders share and can
 * change it.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.selection;

import java.util.ArrayList;

public class SelectedPhotos {
    private final ArrayList<String> photoIds;

    public SelectedPhotos(ArrayList<String> photoIds) {
        this.photoIds = photoIds;
    }

    public ArrayList<String> getPhotoIds() {
        return photoIds;
    }
}
