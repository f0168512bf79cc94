package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.ArrayList;

/**
 * Supplies an empty title list whose capacity is the current page count.
 */
public final class PagesProvider implements b.a.b_2<ArrayList<String>> {
  private final PhotoListModule.PhotoListArgs args;

  private final javax.a.a_2<j.i.a_2<Integer>> pageCountProvider;

  public PagesProvider(PhotoListModule.PhotoListArgs args,
      javax.a.a_2<j.i.a_2<Integer>> pageCountProvider) {
    this.args = args;
    this.pageCountProvider = pageCountProvider;
  }

  @Override
  public ArrayList<String> a() {
    return titles();
  }

  /**
   * The page-count provider is queried on every call, so each result is sized from its value at
   * that moment.
   */
  public ArrayList<String> titles() {
    return b.a.c_2.a(args.titles(pageCountProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ArrayList<String>> create(PhotoListModule.PhotoListArgs args,
      javax.a.a_2<j.i.a_2<Integer>> pageCountProvider) {
    return new PagesProvider(args, pageCountProvider);
  }
}
