/*
 * Dagger factory that builds an AlbumsPresenter and fills its fields. get creates the presenter
 * and gives it two CompositeSubscription containers, one for scope subscriptions and one for load
 * subscriptions. It also passes a logger, the adapter provider, the album list and the event bus
 * used for error messages. create only wraps the constructor. Each call to get draws one value
 * from each provider except the adapter provider, which is passed on whole.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class AlbumsPresenterFactory implements Factory<AlbumsPresenter> {
	private final Provider<List<ScreenItem>>               albumsProvider;
	private final Provider<ScreenRecyclerAdapter>          adapterProvider;
	private final Provider<EventBus>                       errorHandlerProv;
	private final Provider<rx.subscriptions.CompositeSubscription>                        ioScheduler;
	private final Provider<rx.subscriptions.CompositeSubscription>                        mainScheduler;
	private final Provider<TaggedLogger>                   utilsProvider;

	/**
	 * The constructor takes the io scheduler first and the main scheduler second. Both are
	 * Provider<CompositeSubscription>, so swapping them still compiles.
	 */
	public AlbumsPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> utilsProvider,
								  Provider<ScreenRecyclerAdapter> adapterProvider, Provider<List<ScreenItem>> albumsProvider,
								  Provider<EventBus> errorHandlerProv) {
		this.ioScheduler = ioScheduler;
		this.mainScheduler = mainScheduler;
		this.utilsProvider = utilsProvider;
		this.adapterProvider = adapterProvider;
		this.albumsProvider = albumsProvider;
		this.errorHandlerProv = errorHandlerProv;
	}


	@Override public AlbumsPresenter get() {
		AlbumsPresenter instance = new AlbumsPresenter();
		// The ioScheduler provider feeds the scope subscriptions and mainScheduler feeds the load
		// subscriptions; the order of these two calls decides which container serves each role.
		LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
		LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
		LifecycleComponentInjector.setLogger(instance, utilsProvider.get());
		// The provider itself is stored rather than an adapter, so AlbumsPresenter.onLoad can call
		// get on every load. The album list, by contrast, is fetched once here and kept for the
		// presenter's whole life.
		AlbumsPresenterInjector.injectAdapterProvider(instance, adapterProvider);
		AlbumsPresenterInjector.injectAlbums(instance, albumsProvider.get());
		AlbumsPresenterInjector.injectErrorHandler(instance, errorHandlerProv.get());
		return instance;
	}


	public static Factory<AlbumsPresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
											  Provider<TaggedLogger> utilsProvider, Provider<ScreenRecyclerAdapter> adapterProvider,
											  Provider<List<ScreenItem>> albumsProvider,
											  Provider<EventBus> errorHandlerProv) {
		return new AlbumsPresenterFactory(ioScheduler, mainScheduler, utilsProvider, adapterProvider, albumsProvider, errorHandlerProv);
	}
}
