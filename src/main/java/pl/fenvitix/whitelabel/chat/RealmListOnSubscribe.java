/*
 * Runs a subclass's list query against the default Realm inside a write transaction. It then
 * delivers the result as one onNext followed by onCompleted, or as a single onError. The Realm is
 * opened per subscription and closed by a hook attached to the subscriber.
 */
package pl.fenvitix.whitelabel.chat;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

import rx.Observable;
import rx.Subscriber;

import java.util.List;
import java.util.Random;

public abstract class RealmListOnSubscribe<T extends List<? extends RealmObject>>
    implements Observable.OnSubscribe {

  @Override public void call(Object subscriberObj) {
    executeListTransaction((Subscriber) subscriberObj);
  }

  public void executeListTransaction(final Subscriber<? super T> subscriber) {
    // Random tag shared by this subscription's log lines, so the open, query, emit and close
    // entries can be matched.
    int thread = new Random().nextInt();
    Log.v("test", "thread-op " + thread + " " + Thread.currentThread().getId());
    final Realm realm = Realm.getDefaultInstance();
    T realmObject = null;
    // Attached before the transaction, so the close hook covers the success path and both error
    // returns.
    subscriber.add(rx.subscriptions.Subscriptions.create(() -> closeRealm(thread, realm, subscriber)));
    Log.d("test", "thread-do " + thread + " " + Thread.currentThread().getId());
    realm.beginTransaction();
    try {
      realmObject = queryList(realm);
      Log.v("test", "thread-de " + thread + " " + Thread.currentThread().getId() + " " + (realmObject != null ? realmObject.getClass().getName():null));
      realm.commitTransaction();
    } catch (RuntimeException e) {
      realm.cancelTransaction();
      // RuntimeExceptions are wrapped in RealmException, while Errors below pass through
      // unwrapped; the cancel comes first so no transaction stays open.
      subscriber.onError(new RealmException("Error during transaction.", e));
      return;
    } catch (Error e) {
      realm.cancelTransaction();
      subscriber.onError(e);
      return;
    }

    ((Subscriber) subscriber).onNext(realmObject);
    Log.v("test", "thread-co " + thread + " " + Thread.currentThread().getId());
    subscriber.onCompleted();
  }

  private static void closeRealm(int rand, Realm realm, Subscriber subscriber) {
    Log.v("test", "thread-cl " + rand + " " + Thread.currentThread().getId());
    try {
      realm.close();
    } catch (Exception e) {
      Log.v("test", "thread-ex " + rand + " " + Thread.currentThread().getId());
      subscriber.onError(e);
    }
  }
  public abstract T queryList(Realm configHolder);
}
