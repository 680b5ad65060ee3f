/*
 * Boolean action run on a scheduler whose meaning depends on kind: kind 0 starts or stops the
 * engine of an AudioServiceStub's player, and any other kind sends a SetShuffleAction carrying the
 * flag to the callbacks of an AudioServiceHub.
 */
package service.audio;

import app.audio.player.PlaybackManager;
import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.PlaybackHubImpl;
import app.playback.bridge.SetShuffleAction;
import app.serviceconnector.BaseServiceConnector;
import app.serviceconnector.CallbackRegistry;

public final class ToggleTask implements Runnable {
   public final int kind;
   /**
    * Must be an AudioServiceStub for kind 0 and an AudioServiceHub otherwise; a mismatch fails
    * with ClassCastException in run.
    */
   public final Object target;
   public final boolean enabled;

   public ToggleTask(Object target, boolean enabled, int kind) {
      this.kind = kind;
      this.target = target;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            AudioServiceStub stub = (AudioServiceStub)this.target;
            boolean enabled = this.enabled;
            PlaybackManager player = stub.player;
            if(enabled) {
               player.engine.start();
            } else {
               player.engine.stop();
            }
            return;
         }
         default: {
            BaseServiceConnector connector = (AudioServiceHub)this.target;
            CallbackRegistry registry = connector.serviceGetter;
            registry.notifyCallbacks(new SetShuffleAction(this.enabled));
            return;
         }
      }
   }
}
