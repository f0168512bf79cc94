/*
 * Holds one static setter per injected MessageBoxPresenter field, and each setter assigns its
 * argument straight to a package-private field without checks. MessageBoxPresenterFactory calls
 * all fifteen setters during get. Four setters store providers, so the presenter draws adapter,
 * title, Realm and empty-pane values on demand. Two setters take primitives, so their Boolean and
 * Integer arguments are unboxed at the call site.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.content.Context;

import javax.inject.Provider;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class MessageBoxPresenterInjector {

  /**
   * Keeps the provider, so each adapter request the presenter makes goes back to it.
   */
  public static void setAdapterProvider(MessageBoxPresenter instance,
      Provider<ScreenRecyclerAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void setContext(MessageBoxPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * rxBus and eventBus are separate fields of the same type, so swapping this setter with
   * setEventBus would swap the two buses without any error.
   */
  public static void setRxBus(MessageBoxPresenter instance, EventBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void setEventBus(MessageBoxPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setTitleProvider(MessageBoxPresenter instance,
      Provider<String> titleProvider) {
    instance.titleProvider = titleProvider;
  }

  public static void setUserRepository(MessageBoxPresenter instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setApiService(MessageBoxPresenter instance, RetrofitService apiService) {
    instance.apiService = apiService;
  }

  public static void setErrorHandler(MessageBoxPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAnalytics(MessageBoxPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the provider, not a Realm, so opening an instance is left to each get call the
   * presenter makes.
   */
  public static void setRealmProvider(MessageBoxPresenter instance,
      Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  /**
   * Takes a primitive, so the factory's Boolean is unboxed before this call runs.
   */
  public static void setReadOnly(MessageBoxPresenter instance, boolean readOnly) {
    instance.readOnly = readOnly;
  }

  /**
   * Takes a primitive int, so a null Integer fails at the call site before reaching the field.
   */
  public static void setListType(MessageBoxPresenter instance, int listType) {
    instance.listType = listType;
  }

  public static void setEmptyPaneProvider(MessageBoxPresenter instance,
      Provider<EmptyRecyclerItemModel> emptyPaneProvider) {
    instance.emptyPaneProvider = emptyPaneProvider;
  }

  public static void setUserMapper(MessageBoxPresenter instance, AvatarUrls userMapper) {
    instance.userMapper = userMapper;
  }

  /**
   * Stores the ActivityHolder value itself in the field named activityProvider.
   */
  public static void setActivityProvider(MessageBoxPresenter instance,
      ActivityHolder activityProvider) {
    instance.activityProvider = activityProvider;
  }
}
