/*
 * Wraps the platform's default thread factory so that each thread it creates is renamed to the
 * prefix, a dash and a counter held by this factory, for example "worker-1", then "worker-2".
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory delegateFactory;
  public final AtomicInteger threadCounter;
  public final String prefix;

  public NamedThreadFactory(String prefix) {
    this.delegateFactory = Executors.defaultThreadFactory();
    this.threadCounter = new AtomicInteger(1);
    this.prefix = prefix;
  }

  @Override
  public Thread newThread(Runnable r) {
    final Thread thread = delegateFactory.newThread(r);
    // getAndIncrement is atomic, so concurrent calls on one factory get distinct numbers, while
    // separate factories with the same prefix repeat names.
    thread.setName(prefix + "-" + this.threadCounter.getAndIncrement());
    return thread;
  }
}
