/*
 * Scheduler task that looks up one channel's state in the stub's MultiPlayer and, only while the
 * MultiPlayer reports itself active, reads that channel's enabled flag into a local.
 */
package service.audio;

import player.MultiPlayer;
import recording.RecordInfo;

public final class ChannelStateTask implements Runnable {
   public final AudioServiceStub stub;
   public final int channel;

   public ChannelStateTask(AudioServiceStub stub, int channel, RecordInfo recordInfo) {
      this.stub = stub;
      this.channel = channel;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      MultiPlayer states = stub.channelStates;
      int channel = this.channel;
      states.get(channel);
      if(states.active) {
         boolean enabled = states.get(channel).enabled;
      }
   }
}
