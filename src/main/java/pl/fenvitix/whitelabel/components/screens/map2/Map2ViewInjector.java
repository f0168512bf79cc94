package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Writes Map2View's package-private fields directly, with no null check.
 */
public final class Map2ViewInjector {
  public static void setPresenter(Map2View instance, Map2Component presenter) {
    instance.presenter = presenter;
  }

  public static void setLogger(Map2View instance, TaggedLogger logger) {
    instance.logger = logger;
  }
}
