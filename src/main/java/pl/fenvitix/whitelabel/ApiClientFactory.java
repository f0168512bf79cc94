/*
 * Supplies a Joda DateTimeFormatter by calling AppModule.provideDateTimeFormatter on each get.
 * AppComponentImpl wraps this factory in DoubleCheck, so the formatter is built once per component
 * and returned by getDateTimeFormatter.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<org.joda.time.format.DateTimeFormatter> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public org.joda.time.format.DateTimeFormatter get() {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null on.
    return Preconditions.checkNotNull(module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<org.joda.time.format.DateTimeFormatter> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}
