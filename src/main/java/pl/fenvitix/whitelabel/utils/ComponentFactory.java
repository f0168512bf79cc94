/*
 * Builds an ErrorHandler for dependency injection. newInstance constructs one, then sets its
 * session (an EventBus), Context and AnalyticsTracker through Injector's static setters, taking
 * one value from each Provider per call. get delegates to newInstance, so each call returns a new
 * ErrorHandler. create is the static entry point that wraps the three providers.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ComponentFactory implements Factory {
  private final Provider<EventBus> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ComponentFactory(Provider<EventBus> sessionProvider, Provider<Context> contextProvider, Provider<AnalyticsTracker> trackerProvider) {  
    this.sessionProvider = sessionProvider;  
    this.contextProvider = contextProvider;  
    this.trackerProvider = trackerProvider;  
  }

  public ErrorHandler newInstance() {

    ErrorHandler result = new ErrorHandler();
    // The setters are plain field writes, so the order of these three calls doesn't matter.
    Injector.setSession(result, sessionProvider.get());
    Injector.setContext(result, contextProvider.get());
    Injector.setTracker(result, trackerProvider.get());
    return result;
  }

  public static Factory<ErrorHandler> create(Provider<EventBus> sessionProvider, Provider<Context> contextProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new ComponentFactory(sessionProvider, contextProvider, trackerProvider);
  }
}
