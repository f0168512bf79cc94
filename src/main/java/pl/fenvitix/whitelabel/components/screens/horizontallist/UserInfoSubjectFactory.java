package pl.fenvitix.whitelabel.components.screens.horizontallist;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/**
 * Each get() creates a new subject, so values sent to one are not seen by another.
 */
public final class UserInfoSubjectFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public UserInfoSubjectFactory(HorizontalListModule module) {
    this.module = module;
  }

  public j.i.a_2<UserInfo> get() {
    return b.a.c_2.a(module.provideUserInfoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<j.i.a_2<UserInfo>> create(HorizontalListModule module) {
    return new UserInfoSubjectFactory(module);
  }
}
