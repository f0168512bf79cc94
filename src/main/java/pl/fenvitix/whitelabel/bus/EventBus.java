package pl.fenvitix.whitelabel.bus;

import j.f_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class EventBus {

  /**
   * Each EventBus has its own subject, so emit reaches only that instance's subscribers.
   */
  private final j.i.d_2<Object, Object> subject = new j.i.c_2<>(j.i.b_2.n());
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

  public <T> f_2<T> ofType(final Class<T> eventType) {
    // isInstance also accepts subclasses of eventType and rejects null, so null events never reach
    // typed subscribers.
    return subject.g().c(eventType::isInstance).a(eventType);
  }
}
