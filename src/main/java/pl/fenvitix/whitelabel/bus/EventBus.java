package pl.fenvitix.whitelabel.bus;

import rx.Observable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class EventBus {

  /**
   * Each EventBus has its own subject, so emit reaches only that instance's subscribers.
   */
  private final rx.subjects.Subject<Object, Object> subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
  private static int cpuCount = Runtime.getRuntime().availableProcessors();
  private BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
  private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

  public EventBus() {

  }

  /**
   * Triggers the event
   */
  public void emit(Object obj) {
    subject.onNext(obj);
  }

  public <T> Observable<T> ofType(final Class<T> eventType) {
    // isInstance also accepts subclasses of eventType and rejects null, so null events never reach
    // typed subscribers.
    return subject.filter(eventType::isInstance).cast(eventType);
  }

  /**
   * Same as emit; the name part of the screens use.
   */
  public void post(Object obj) {
    emit(obj);
  }

  /**
   * Same as ofType; the name part of the screens use.
   */
  public <T> Observable<T> observe(final Class<T> eventType) {
    return ofType(eventType);
  }
}
