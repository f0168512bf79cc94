/*
 * Supplies a list click event name for injection. Each get call reads the current list type from
 * the provider and maps it through ListEventNames, so the name follows whatever the provider
 * returns at that moment. A null mapping result would fail with a NullPointerException that
 * carries the given message.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

public final class EventNameFactory implements dagger.internal.Factory<String> {
  private final MessageBoxItemDescriptor.ListEventNames listEventNames;

  private final javax.inject.Provider<Integer> listTypeProvider;

  public EventNameFactory(MessageBoxItemDescriptor.ListEventNames listEventNames, javax.inject.Provider<Integer> listTypeProvider) {
    this.listEventNames = listEventNames;
    this.listTypeProvider = listTypeProvider;
  }

  @Override
  public String get() {
    return provideEventName();
  }

  public String provideEventName() {
    return dagger.internal.Preconditions.checkNotNull(
        listEventNames.eventForList(listTypeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(
      MessageBoxItemDescriptor.ListEventNames listEventNames, javax.inject.Provider<Integer> listTypeProvider) {
    return new EventNameFactory(listEventNames, listTypeProvider);
  }
}
