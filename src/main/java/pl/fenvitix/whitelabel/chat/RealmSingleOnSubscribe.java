package pl.fenvitix.whitelabel.chat;

import android.util.Log;

import io.realm.ai;
import io.realm.ap;
import io.realm.exceptions.RealmException;

import j.f_2;
import j.l;

import java.util.Random;

/**
 * Base for sources that emit one value: subclasses supply executeInRealm, and this class brackets
 * it with the b, c and d calls and the close.
 */
public abstract class RealmSingleOnSubscribe<T extends ap> implements f_2.a_2 {

  @Override public void call(Object subscriberObj) {
    executeTransaction((l) subscriberObj);
  }

  /** Runs the query inside a transaction and emits its result to the subscriber. */
  public void executeTransaction(final l<? super T> subscriber) {
    final ai realm = ai.n();
    // The random number only pairs up the log lines of one subscription; nothing else reads it.
    int thread = new Random().nextInt();
    Log.v("test", "thread-op " + thread + " " + Thread.currentThread().getId());
    T realmObject = null;
    // The close action is added to the subscriber before b() and the query run, so it is attached
    // even if either throws.
    subscriber.add(j.j.d_2.a(() -> closeRealm(thread, realm, subscriber)));
    realm.b();
    try {
      Log.v("test", "thread-do " + thread + " " + Thread.currentThread().getId());
      realmObject = executeInRealm(realm);
      Log.v("test", "thread-de " + thread + " " + Thread.currentThread().getId() + " " + (realmObject != null ? realmObject.getClass().getName():null));
      realm.c();
    } catch (RuntimeException e) {
      realm.d();
      subscriber.onError(new RealmException("Error during transaction.", e));
      return;
    } catch (Error e) {
      realm.d();
      subscriber.onError(e);
      return;
    }

    ((l) subscriber).onNext(realmObject);
    Log.v("test", "thread-co " + thread + " " + Thread.currentThread().getId());
    subscriber.onCompleted();
  }

  /**
   * A failure to close is passed to onError instead of being thrown.
   */
  private static void closeRealm(int rand, ai realm, l subscriber) {
    Log.v("test", "thread-cl " + rand + " " + Thread.currentThread().getId());
    try {
      realm.close();
    } catch (Exception e) {
      Log.v("test", "thread-ex " + rand + " " + Thread.currentThread().getId());
      subscriber.onError(e);
    }
  }

  public abstract T executeInRealm(ai realm);
}
