/*
 * Holds one image URL string, exposed through a read-only getter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image.model;

public class ImageData {

    String url;

    public String getUrl() {
        return url;
    }
}
