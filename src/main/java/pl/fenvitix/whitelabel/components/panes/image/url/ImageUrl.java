/*
 * Wraps a single image URL string, set once when constructed.
 */
package pl.fenvitix.whitelabel.components.panes.image.url;

public class ImageUrl {
    final String url;

    public ImageUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
