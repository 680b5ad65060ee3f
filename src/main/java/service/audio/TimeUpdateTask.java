/*
 * Scheduler task that passes the duration received by AudioServiceStub.setDuration to the player's
 * engine.
 */
package service.audio;

public final class TimeUpdateTask implements Runnable {
   public final AudioServiceStub stub;
   public final long duration;

   public TimeUpdateTask(AudioServiceStub stub, long duration) {
      this.stub = stub;
      this.duration = duration;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      stub.player.engine.setDuration(this.duration);
   }
}
