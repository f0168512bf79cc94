/*
 * Static factories that turn a Func1 over a Realm into an Observable. They use the single-object
 * or list OnSubscribe base, so the function runs inside that base's transaction on each
 * subscription.
 */
package pl.fenvitix.whitelabel.chat;

import io.realm.Realm;
import io.realm.RealmObject;

import rx.Observable;

import java.util.List;

public final class RealmObservables {

  public static <T extends RealmObject> Observable<T> realmObservable(final rx.functions.Func1<Realm, T> query) {
    return
        Observable.create(new RealmSingleOnSubscribe<T>() {
          @Override
          public T executeInRealm(Realm configHolder) {
            return query.call(configHolder);
          }
        });
  }

  /**
   * Same as realmObservable, but for a List of RealmObjects.
   */
  public static <T extends List<? extends RealmObject>> Observable<T> realmListObservable(final rx.functions.Func1<Realm, T> query) {
    return Observable.create(new RealmListOnSubscribe<T>() {
      @Override public T queryList(Realm configHolder) {
        return query.call(configHolder);
      }
    });
  }
}
