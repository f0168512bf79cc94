/*
 * Builds an AnalyticsTracker for dependency injection. newInstance calls the package-private
 * constructor, then sets tracker and logger through AnalyticsTrackerInjector, taking one value
 * from each Provider per call. get delegates to newInstance, so each get returns a new
 * AnalyticsTracker.
 */
package pl.fenvitix.whitelabel.utils;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TaggedLogger> loggerProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public AnalyticsTrackerFactory(Provider<Tracker> trackerProvider, Provider<TaggedLogger> loggerProvider) {  
    this.trackerProvider = trackerProvider;  
    this.loggerProvider = loggerProvider;  
  }

  public AnalyticsTracker newInstance() {

    // The constructor already subscribes to the screen-name subject, but tracker stays null until
    // the next line runs.
    AnalyticsTracker result = new AnalyticsTracker();
    AnalyticsTrackerInjector.setTracker(result, trackerProvider.get());
    AnalyticsTrackerInjector.setLogger(result, loggerProvider.get());
    return result;
  }

  public static Factory<AnalyticsTracker> create(Provider<Tracker> trackerProvider, Provider<TaggedLogger> loggerProvider) {
    return new AnalyticsTrackerFactory(trackerProvider, loggerProvider);
  }
}
