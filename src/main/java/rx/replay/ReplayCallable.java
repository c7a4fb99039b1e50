/*
 * Callable that returns the held source's replay limited to bufferSize each time it is called, so
 * the replay is only built when the callable runs.
 */
package rx.replay;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
   public final io.reactivex.p_2 source;
   public final int bufferSize;

   public ReplayCallable(io.reactivex.p_2 source, int bufferSize) {
      this.source = source;
      this.bufferSize = bufferSize;
   }

   @Override
   public final Object call() {
      return source.replay(bufferSize);
   }
}
