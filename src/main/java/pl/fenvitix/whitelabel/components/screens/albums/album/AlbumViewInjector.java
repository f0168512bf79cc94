/*
 * Static setter that stores the presenter in AlbumView's package-private field.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

public final class AlbumViewInjector {
	public static void setPresenter(AlbumView instance, AlbumViewPresenter presenter) {
		instance.presenter = presenter;
	}
}
