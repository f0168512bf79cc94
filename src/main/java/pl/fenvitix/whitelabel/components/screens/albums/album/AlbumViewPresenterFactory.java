/*
 * Dagger factory that creates an AlbumViewPresenter and fills its inherited LifecycleComponent
 * fields: one CompositeSubscription for scope subscriptions, one for load subscriptions, and a
 * logger. create only wraps the constructor.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class AlbumViewPresenterFactory implements Factory<AlbumViewPresenter> {
  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  private final Provider<TaggedLogger> utilsProvider;

  public AlbumViewPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> utilsProvider) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AlbumViewPresenter get() {
  	AlbumViewPresenter instance = new AlbumViewPresenter();
  	// ioScheduler goes to the scope subscriptions and mainScheduler to the load subscriptions, the
  	// same pairing AlbumsPresenterFactory uses. Nothing else is injected, so the album item
  	// arrives later through setAlbumItem, called from AlbumItem.bindView.
  	LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
  	LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
  	LifecycleComponentInjector.setLogger(instance, utilsProvider.get());
    return instance;
  }

  public static Factory<AlbumViewPresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> utilsProvider) {
    return new AlbumViewPresenterFactory(ioScheduler, mainScheduler, utilsProvider);
  }
}
