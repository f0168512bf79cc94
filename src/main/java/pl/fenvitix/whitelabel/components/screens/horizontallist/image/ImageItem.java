/*
 * Models one image tile of the horizontal list. It holds an image address and a target address, is
 * keyed and compared by them, and converts itself into an ImageComponent. That component's
 * ImageItemModule exposes the addresses, the item itself and a delay to its dependents.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.content.Context;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_horizontallist_image)
public class ImageItem implements HorizontalListItem, Converter<HorizontalListScreen.HorizontalListComponent>{
	protected final String title;
	protected final String url;

	/**
	 * The target address is stored in url and the image address in title.
	 */
	public ImageItem(String targetUrl, String imageUrl){
		this.title = imageUrl;
		this.url = targetUrl;
	}

	/**
	 * Returns title, which holds the image address.
	 */
	public String getUrl(){
		return title;
	}

	public String getUserId() {
		return url;
	}

	/**
	 * The fully qualified name selects the package-level ImageComponent, not the nested interface
	 * of the same name below. A new module bound to this item is made on each call.
	 */
	@Override public Object convert(HorizontalListScreen.HorizontalListComponent parent) {
		return pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageComponent.builder().setParent(parent).setModule(new ImageItemModule()).build();
	}

	/**
	 * The key is the image address alone, so two items with the same image and different targets
	 * share a key but are not equal.
	 */
	@Override public String getKey() {
		return title;
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ImageItem imageItem = (ImageItem) o;

		if (title != null ? !title.equals(imageItem.title) : imageItem.title != null) return false;
		return url != null ? url.equals(imageItem.url) : imageItem.url == null;

	}

	@Override public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (url != null ? url.hashCode() : 0);
		return result;
	}

	/**
	 * This is an inner class, so each module reads the fields of the item that created it.
	 */
	public class ImageItemModule {
		String provideTitle(){
			return ImageItem.this.title;
		}
		String provideUrl(){
			return ImageItem.this.url;
		}
		ImageItem provideItem(){
			return ImageItem.this;
		}
		/**
		 * Returns the platform's short animation time resource, widened to long and used as
		 * milliseconds.
		 */
		long provideDelay(Context context){
			return context.getResources().getInteger(android.R.integer.config_shortAnimTime);
		}
	}

	public interface ImageComponent extends HorizontalListScreen.HorizontalListComponent {
		void inject(ImageView imageView);
	}
}
