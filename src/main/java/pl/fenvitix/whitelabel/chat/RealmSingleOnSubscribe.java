/*
 * Single-object counterpart of the list source. For each subscription it opens the default Realm,
 * runs executeInRealm inside a write transaction, commits, then emits the result once and
 * completes. On a failure it cancels the transaction and sends onError instead.
 */
package pl.fenvitix.whitelabel.chat;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

import rx.Observable;
import rx.Subscriber;

import java.util.Random;

public abstract class RealmSingleOnSubscribe<T extends RealmObject> implements Observable.OnSubscribe {

  @Override public void call(Object subscriberObj) {
    executeTransaction((Subscriber) subscriberObj);
  }

  /** Runs the query inside a transaction and emits its result to the subscriber. */
  public void executeTransaction(final Subscriber<? super T> subscriber) {
    final Realm realm = Realm.getDefaultInstance();
    int thread = new Random().nextInt();
    Log.v("test", "thread-op " + thread + " " + Thread.currentThread().getId());
    T realmObject = null;
    // Registered before beginTransaction, so closing is tied to unsubscription whether the query
    // succeeds or fails.
    subscriber.add(rx.subscriptions.Subscriptions.create(() -> closeRealm(thread, realm, subscriber)));
    realm.beginTransaction();
    // executeInRealm may return null; that null is still emitted as the one item before
    // completion.
    try {
      Log.v("test", "thread-do " + thread + " " + Thread.currentThread().getId());
      realmObject = executeInRealm(realm);
      Log.v("test", "thread-de " + thread + " " + Thread.currentThread().getId() + " " + (realmObject != null ? realmObject.getClass().getName():null));
      realm.commitTransaction();
    } catch (RuntimeException e) {
      realm.cancelTransaction();
      // The cancel precedes onError so no transaction remains open; RuntimeExceptions are wrapped,
      // while Errors pass through unchanged.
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
      // A failure while closing the Realm is passed to the subscriber as an error.
      subscriber.onError(e);
    }
  }

  public abstract T executeInRealm(Realm realm);
}
