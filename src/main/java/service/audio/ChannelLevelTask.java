/*
 * Scheduler task holding a channel number and an enabled flag; its run method looks up that
 * channel's state in the stub's MultiPlayer.
 */
package service.audio;

public final class ChannelLevelTask implements Runnable {
   public final AudioServiceStub stub;
   public final int channel;
   public final boolean enabled;

   public ChannelLevelTask(AudioServiceStub stub, int channel, boolean enabled) {
      this.stub = stub;
      this.channel = channel;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      stub.channelStates.get(this.channel);
   }
}
