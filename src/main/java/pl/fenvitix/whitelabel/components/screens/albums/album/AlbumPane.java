/*
 * Turns the parent AlbumsComponent into the child component for one album card, and declares
 * pane_album as the card's layout. AlbumPaneComponent adds inject(AlbumView) on top of the
 * parent's bindings; AlbumPaneModule has no members.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsScreen;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_album)
public class AlbumPane implements Converter<AlbumsScreen.AlbumsComponent> {

	@Override
	public Object convert(AlbumsScreen.AlbumsComponent parent) {
		return AlbumComponentImpl.builder()
				.albumsComponent(parent)
				.albumPaneModule(new AlbumPaneModule())
				.build();
	}

	public interface AlbumPaneComponent extends AlbumsScreen.AlbumsComponent {
		void inject(AlbumView albumView);
	}

	public class AlbumPaneModule {

	}
}
