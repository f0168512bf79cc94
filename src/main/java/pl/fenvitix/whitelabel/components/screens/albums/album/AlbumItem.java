/*
 * Holds one album's id, name and cover photo id, plus a cover image URL that starts null and is
 * set by AlbumViewPresenter once it resolves the cover. As a list item it reports AlbumPane's
 * layout as its view type, creates that pane's scope, and hands itself to the bound AlbumView's
 * presenter.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import android.content.Context;
import android.view.View;

import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public class AlbumItem implements ScreenItem {

	private final String id;
	private final String name;
	private final String coverPhotoId;
	private String imageUrl;

	public AlbumItem(String id, String name, String coverPhotoId) {
		this.id = id;
		this.name = name;
		this.coverPhotoId = coverPhotoId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCoverPhotoId() {
		return coverPhotoId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int getViewType() {
		// Reads the layout id from AlbumPane's ScreenLayout annotation, so that annotation must
		// stay on AlbumPane.
		return AlbumPane.class.getAnnotation(ScreenLayout.class).value();
	}

	@Override public mortar.MortarScope createPane(ScreenFactory factory, Context context, String tag) {
		// The scope name joins AlbumPane's class name with the tag, so each distinct tag yields
		// its own pane scope.
		return factory.createComponent(context, AlbumPane.class.getName() + tag, new AlbumPane());
	}

	@Override public void bindView(View view) {
		AlbumView albumView = (AlbumView) view;
		albumView.getPresenter().setAlbumItem(this);
	}

	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AlbumItem)) {
			return false;
		}

		AlbumItem albumItem = (AlbumItem) o;

		// id, name and coverPhotoId are compared with equals directly, so they must be non-null;
		// only imageUrl is compared in a null-tolerant way.
		if (!id.equals(albumItem.id)) {
			return false;
		}
		if (!name.equals(albumItem.name)) {
			return false;
		}
		if (!coverPhotoId.equals(albumItem.coverPhotoId)) {
			return false;
		}
		return imageUrl != null ? imageUrl.equals(albumItem.imageUrl) : albumItem.imageUrl == null;

	}

	@Override public int hashCode() {
		int result = id.hashCode();
		result = 31 * result + name.hashCode();
		result = 31 * result + coverPhotoId.hashCode();
		// imageUrl is part of the hash, so an item's hash changes once setImageUrl runs.
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		return result;
	}

	@Override public String toString() {
		return "AlbumItem{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", coverPhotoId='" + coverPhotoId + '\'' +
				", imageUrl='" + imageUrl + '\'' +
				'}';
	}
}
