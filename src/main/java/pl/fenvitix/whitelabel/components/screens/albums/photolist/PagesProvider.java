/*
 * Supplies a list of strings built from the shared args and a page-count subject. Each get() takes
 * a subject from the injected provider and passes it to args.titles, which returns an empty list
 * sized for the subject's current value.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.ArrayList;

public final class PagesProvider implements dagger.internal.Factory<ArrayList<String>> {
  private final PhotoListModule.PhotoListArgs args;

  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> pageCountProvider;

  public PagesProvider(PhotoListModule.PhotoListArgs args,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> pageCountProvider) {
    this.args = args;
    this.pageCountProvider = pageCountProvider;
  }

  @Override
  public ArrayList<String> get() {
    return a();
  }

  public ArrayList<String> a() {
    return titles();
  }

  public ArrayList<String> titles() {
    // The provider is asked anew on every call, so the subject it hands back at that moment sets
    // the capacity, and a null result fails in checkNotNull.
    return dagger.internal.Preconditions.checkNotNull(args.titles(pageCountProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ArrayList<String>> create(PhotoListModule.PhotoListArgs args,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> pageCountProvider) {
    return new PagesProvider(args, pageCountProvider);
  }
}
