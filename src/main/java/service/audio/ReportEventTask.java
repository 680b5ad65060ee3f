/*
 * Scheduler task that appends a ChannelEvent built from kind, value and message to the event list
 * of one channel's recorder in the stub's MultiPlayer.
 */
package service.audio;

import recorder.BaseRecorder;
import channels.ChannelEvent;
import player.MultiPlayer;

public final class ReportEventTask implements Runnable {
   public final AudioServiceStub stub;
   public final int channel;
   public final int kind;
   public final int value;
   public final String message;

   public ReportEventTask(AudioServiceStub stub, int channel, int kind, int value, String message) {
      this.stub = stub;
      this.channel = channel;
      this.kind = kind;
      this.value = value;
      this.message = message;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      String message = this.message;
      // A null message from the binder call is stored as an empty string, so this task never adds
      // an event with a null message.
      if(message == null) {
         message = "";
      }

      MultiPlayer states = stub.channelStates;
      BaseRecorder recorder = states.get(this.channel).recorder;
      ChannelEvent event = new ChannelEvent(this.kind, this.value, message);
      recorder.events.add(event);
   }
}
