/*
 * Static setters that write AlbumsPresenter's package-private fields; AlbumsPresenterFactory.get
 * calls them right after construction. Each stores whatever it is given, and a later call simply
 * replaces the earlier value.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;

public final class AlbumsPresenterInjector {
	public static void injectAdapterProvider(AlbumsPresenter instance, Provider<ScreenRecyclerAdapter> adapterProvider) {
		instance.adapterProvider = adapterProvider;
	}

	public static void injectAlbums(AlbumsPresenter instance, List<ScreenItem> albums) {
		instance.albums = albums;
	}

	public static void injectErrorHandler(AlbumsPresenter instance, EventBus errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
