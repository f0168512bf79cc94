/*
 * Fills one album card from its AlbumItem and opens that album's photo list on tap. setAlbumItem
 * must run before onLoad, since onLoad binds the item right away. The cover URL is fetched only
 * once per item. The first load asks Facebook for the cover photo's images, takes the widest,
 * stores its source on the item and draws it with Glide; later loads draw the stored URL directly.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.facebook.rx.FieldsBuilder;
import pl.fenvitix.facebook.model.Image;
import pl.fenvitix.facebook.model.Photo;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListModule;

public class AlbumViewPresenter extends LifecycleComponent<AlbumView> {

	private AlbumItem albumItem;

	AlbumViewPresenter() {}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);
		AlbumView view = getView();
		Context context = view.getContext();
		RequestManager load = Glide.with(context);
		view.binding.setItem(albumItem);
		view.binding.executePendingBindings();
		// Cancels any earlier image request on this ImageView, so a reused card doesn't briefly
		// show a previous album's cover.
		Glide.clear(view.binding.cover);
		if (TextUtils.isEmpty(albumItem.getImageUrl())) {
			// Errors are logged to Crashlytics and end the stream empty, leaving the cover blank.
			// Photos without images are filtered out, so pickLargestImage never receives an empty
			// list.
			addLoadSubscription(
					FacebookRx.getPhoto(
							albumItem.getCoverPhotoId(),
							FieldsBuilder.create().addField("images")
					)
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.onErrorResumeNext(AlbumViewPresenter::logError)
					.filter(AlbumViewPresenter::hasImages)
					.map(AlbumViewPresenter::pickLargestImage)
					.subscribe(image -> showCoverImage(load, view, image))
			);
		} else {
			load.load(albumItem.getImageUrl()).centerCrop().into(view.binding.cover);
		}
		// throttleFirst passes the first tap and drops further taps for 200 ms, so a double tap
		// opens the photo list once.
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view)
				.throttleFirst(200, TimeUnit.MILLISECONDS)
				.subscribe(aVoid -> openPhotoList(context, aVoid)));
	}

	private static rx.Observable<Photo> logError(Throwable t) {
		com.crashlytics.android.Crashlytics.logException(t);
		return rx.Observable.empty();
	}

	private static Boolean hasImages(Photo photo) {
		return (photo.getImages() != null && !photo.getImages().isEmpty());
	}

	/**
	 * Keeps the first image with the greatest width: widths 320, 720, 720 give index 1. If no
	 * width exceeds 0, index 0 is returned.
	 */
	private static Image pickLargestImage(Photo photo) {
		List<Image> images = photo.getImages();
		int maxWidth = 0;
		int maxPos = 0;
		for (int i = 0; i < images.size(); i++) {
			Image image = images.get(i);
			if (image.getWidth() > maxWidth) {
				maxWidth = image.getWidth();
				maxPos = i;
			}
		}
		return images.get(maxPos);
	}

	private void showCoverImage(RequestManager load, AlbumView view, Image image) {
		albumItem.setImageUrl(image.getSource());
		load.load(albumItem.getImageUrl())
				.placeholder(R.drawable.layerlist_image_placeholder)
				.centerCrop()
				.into(view.binding.cover);
	}

	private void openPhotoList(Context context, Void aVoid) {
		flow.Flow.get(context)
				.set(new PhotoListModule(albumItem.getId()));
	}

	public void setAlbumItem(AlbumItem albumItem) {
		this.albumItem = albumItem;
	}
}
