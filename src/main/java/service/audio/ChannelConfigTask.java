/*
 * Scheduler task that stores an enabled flag on one channel's state in the stub's MultiPlayer,
 * then tells the MultiPlayer's listener about the change.
 */
package service.audio;

import player.MultiPlayer;

public final class ChannelConfigTask implements Runnable {
   public final AudioServiceStub stub;
   public final int channel;
   public final boolean enabled;

   public ChannelConfigTask(AudioServiceStub stub, int channel, boolean enabled) {
      this.stub = stub;
      this.channel = channel;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      MultiPlayer states = stub.channelStates;
      int channel = this.channel;
      // The chained assignment makes enabled the value just stored, so the listener receives
      // exactly this.enabled.
      boolean enabled = states.get(channel).enabled = this.enabled;
      states.listener.onChannelEnabled(channel, enabled);
      states.get(channel);
   }
}
