package pl.fenvitix.whitelabel.chat;

import android.util.Log;

import io.realm.ai;
import io.realm.ap;
import io.realm.exceptions.RealmException;

import j.f_2;
import j.l;

import java.util.List;
import java.util.Random;

/**
 * List form of RealmSingleOnSubscribe with the same steps. Here the log tag is drawn before ai.n()
 * rather than after.
 */
public abstract class RealmListOnSubscribe<T extends List<? extends ap>>
    implements f_2.a_2 {

  @Override public void call(Object subscriberObj) {
    executeListTransaction((l) subscriberObj);
  }

  public void executeListTransaction(final l<? super T> subscriber) {
    int thread = new Random().nextInt();
    Log.v("test", "thread-op " + thread + " " + Thread.currentThread().getId());
    final ai realm = ai.n();
    T realmObject = null;
    // Added before b() and the query, so the close action is attached even when they throw.
    subscriber.add(j.j.d_2.a(() -> closeRealm(thread, realm, subscriber)));
    Log.d("test", "thread-do " + thread + " " + Thread.currentThread().getId());
    realm.b();
    try {
      realmObject = queryList(realm);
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
   * Close failures go to onError rather than propagating.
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
  public abstract T queryList(ai configHolder);
}
