package pl.fenvitix.whitelabel.components.panes.messagebox.item;

public final class EventNameFactory implements b.a.b_2<String> {
  private final MessageBoxItemDescriptor.ListEventNames listEventNames;

  private final javax.a.a_2<Integer> listTypeProvider;

  public EventNameFactory(MessageBoxItemDescriptor.ListEventNames listEventNames, javax.a.a_2<Integer> listTypeProvider) {
    this.listEventNames = listEventNames;
    this.listTypeProvider = listTypeProvider;
  }

  @Override
  public String a() {
    return provideEventName();
  }

  /**
   * The list type is read from the provider on every call rather than cached. eventForList never
   * returns null for any type.
   */
  public String provideEventName() {
    return b.a.c_2.a(
        listEventNames.eventForList(listTypeProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<String> create(
      MessageBoxItemDescriptor.ListEventNames listEventNames, javax.a.a_2<Integer> listTypeProvider) {
    return new EventNameFactory(listEventNames, listTypeProvider);
  }
}
