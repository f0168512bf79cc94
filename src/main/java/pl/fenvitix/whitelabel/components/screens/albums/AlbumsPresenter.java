/*
 * Loads the user's Facebook albums and shows them as a list with a progress indicator. On scope
 * entry it fetches album names and cover photos, turns each album that has a cover into an
 * AlbumItem and pushes it into a ReplaySubject. It then sets a BehaviorSubject to false when the
 * fetch finishes or fails. Each onLoad clears the shared list, attaches an adapter from the
 * provider and subscribes on the main thread to both subjects, so replayed albums refill the list
 * after the view is recreated.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.facebook.rx.FieldsBuilder;
import pl.fenvitix.facebook.model.Album;
import pl.fenvitix.facebook.model.Photo;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.albums.album.AlbumItem;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;

public class AlbumsPresenter extends LifecycleComponent<AlbumsView> {

	/**
	 * Replays every album ever published, so a view loaded after the fetch finished still receives
	 * the whole set.
	 */
	rx.subjects.ReplaySubject<AlbumItem> albumSubject = rx.subjects.ReplaySubject.create();
	/**
	 * Starts at true so the progress bar shows until the fetch ends; BehaviorSubject hands the
	 * latest state to each newly loaded view.
	 */
	rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create(true);

	Provider<ScreenRecyclerAdapter> adapterProvider;
	List<ScreenItem>                albums;
	EventBus                        errorHandler;

	AlbumsPresenter() {}

	@Override
	protected void onEnterScope(mortar.MortarScope scope) {
		super.onEnterScope(scope);
		// Runs once per scope entry, so reloading the view reuses the subjects instead of fetching
		// again. An error becomes an empty stream: emitAlbums and onAlbumsAdded are then skipped,
		// and onAlbumsError alone clears the loading state.
		addScopeSubscription(
				FacebookRx.getMyAlbums(
						FieldsBuilder.create().addField("name").addField("cover_photo")
				)
				.onErrorResumeNext(this::onAlbumsError)
				.observeOn(rx.schedulers.Schedulers.io())
				.concatMap((rx.functions.Func1) (rx.functions.Func1<Album[], rx.Observable>) this::emitAlbums)
				.subscribe((rx.functions.Action1<List>) this::onAlbumsAdded)
		);
	}

	private rx.Observable onAlbumsError(Throwable error) {
		logger.debug(this, error.getMessage());
		loadingSubject.onNext(false);
		errorHandler.emit(new ButtonItem("Wystąpił błąd podczas pobierania albumów."));
		return rx.Observable.empty();
	}

	/**
	 * Publishes each album as a side effect while collecting them, so toList emits its single list
	 * only after all albums have been published, which is the signal onAlbumsAdded waits for.
	 */
	private rx.Observable emitAlbums(Album[] albums) {
		return rx.Observable
				.from(albums)
				.doOnNext(this::publishAlbum)
				.toList();
	}

	/**
	 * Albums without a cover photo are dropped and never reach the list.
	 */
	private void publishAlbum(Album album) {
		Photo cover = album.getCoverPhoto();
		if (cover != null) {
			AlbumItem item =
					new AlbumItem(album.getAlbumId(), album.getAlbumName(), cover.getPhotoId());
			albumSubject.onNext(item);
		}
	}

	private void onAlbumsAdded(List albums) {
		loadingSubject.onNext(false);
		logger.info(this, "Albums added");
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);
		final AlbumsView view = getView();
		final Context context = view.getContext();

		final ScreenRecyclerAdapter adapter = adapterProvider.get();
		adapter.setContext(context);
		// Cleared before subscribing because the ReplaySubject re-sends every album to the new
		// subscriber; without this a reload would show each album twice. insertAlbum adds to this
		// list and then only notifies the adapter, so it relies on the adapter reading this same
		// list.
		albums.clear();
		adapter.setItems(albums);
		view.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		view.binding.recyclerView.setAdapter(adapter);

		addLoadSubscription(
				albumSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(album -> insertAlbum(adapter, view, album))
		);

		addLoadSubscription(
				loadingSubject.onBackpressureBuffer().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(aBoolean -> updateLoadingState(view, aBoolean))
		);
	}

	private void insertAlbum(ScreenRecyclerAdapter adapter, AlbumsView view, AlbumItem album) {
		// Inserting at the front reverses fetch order: if albums A, B, C arrive in that order, the
		// list reads C, B, A.
		albums.add(0, album);
		adapter.notifyItemInserted(0);
		view.binding.recyclerView.scrollToPosition(0);
	}

	private static void updateLoadingState(AlbumsView view, Boolean aBoolean) {
		view.binding.progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the list laid out while it is hidden behind the
		// progress bar.
		view.binding.recyclerView.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
	}
}
