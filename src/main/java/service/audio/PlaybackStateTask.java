/*
 * Scheduler task that starts the stub's MultiPlayer when built with true and stops it when built
 * with false, so a single class serves both directions.
 */
package service.audio;

import player.MultiPlayer;

public final class PlaybackStateTask implements Runnable {
   public final boolean start;
   public final AudioServiceStub stub;

   public PlaybackStateTask(boolean start, AudioServiceStub stub) {
      this.start = start;
      this.stub = stub;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      boolean start = this.start;
      MultiPlayer states = stub.channelStates;
      if(start) {
         states.start();
      } else {
         states.stop();
      }
   }
}
