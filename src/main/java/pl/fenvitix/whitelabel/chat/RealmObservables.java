package pl.fenvitix.whitelabel.chat;

import io.realm.ai;
import io.realm.ap;

import j.f_2;

import java.util.List;

public final class RealmObservables {

  /**
   * Each call builds one handler instance, so the query passed in is shared by every subscriber to
   * the returned f_2.
   */
  public static <T extends ap> f_2<T> realmObservable(final j.c.e_2<ai, T> query) {
    return
        f_2.a(new RealmSingleOnSubscribe<T>() {
          @Override
          public T executeInRealm(ai configHolder) {
            return query.call(configHolder);
          }
        });
  }

  /**
   * Same as realmObservable, but for queries whose result is a list of ap.
   */
  public static <T extends List<? extends ap>> f_2<T> realmListObservable(final j.c.e_2<ai, T> query) {
    return f_2.a(new RealmListOnSubscribe<T>() {
      @Override public T queryList(ai configHolder) {
        return query.call(configHolder);
      }
    });
  }
}
