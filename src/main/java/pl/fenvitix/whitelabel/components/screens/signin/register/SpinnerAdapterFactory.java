/*
 * Dagger factory that builds the ArrayAdapter of SpinnerItem. It passes an ActivityHolder taken
 * from its provider to the register providers module's buildSpinnerAdapter, and get and
 * provideAdapter follow the same path.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.widget.ArrayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class SpinnerAdapterFactory implements Factory<ArrayAdapter<SpinnerItem>> {
   private final RegisterScreen.RegisterProviders component;

   /**
    * Queried on each get call, so each adapter is built for whatever ActivityHolder the provider
    * yields at that moment.
    */
   private final Provider<ActivityHolder> activityProvider;

   public SpinnerAdapterFactory(RegisterScreen.RegisterProviders component,
                                Provider<ActivityHolder> activityProvider) {
     this.component = component;
     this.activityProvider = activityProvider;
   }

   @Override public ArrayAdapter<SpinnerItem> get() {
     return provideAdapter();
   }

   public ArrayAdapter<SpinnerItem> provideAdapter() {
     // If the module returns a null adapter, this throws a NullPointerException with this message
     // instead of handing null to the injection site.
     return Preconditions.checkNotNull(component.buildSpinnerAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<ArrayAdapter<SpinnerItem>> create(RegisterScreen.RegisterProviders component,
                                                           Provider<ActivityHolder> activityProvider) {
     return new SpinnerAdapterFactory(component, activityProvider);
   }
 }
