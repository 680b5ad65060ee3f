/*
 * Binder entry point for the audio service: each incoming call converts its arguments on the
 * calling thread, wraps them in a Runnable task, sets bit 128 in the shared ActivityFlags and
 * hands the task to the Scheduler, returning before the work runs. The tasks reach back into this
 * stub's fields for the player, record manager, channel states and client tracker, so those
 * objects are shared by every task. Record work goes one step further, through the record
 * manager's database task runner.
 */
package service.audio;

import app.consent.DelayedActionRunnable;
import app.audio.player.PlaybackManager;
import app.audioservice.AudioServiceListener;
import app.audioservice.IAudioService;
import app.audioservice.RecordItemCallback;
import app.audioservice.RecordItemsCountCallback;
import app.baseservice.IBaseServiceCallback;
import app.runtime.StateTask;
import app.runstate.RunState;
import common.SwitchRunnable;
import flags.ActivityFlags;
import player.MultiPlayer;
import scheduling.Scheduler;
import service.records.Record;
import service.records.RecordManager;

import android.util.Log;

import audioservice.ActiveConnectionsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioServiceStub extends IAudioService.Stub {
   public final PlaybackManager player;
   public final RecordManager recordManager;
   public final Scheduler scheduler;
   public final ActivityFlags flags;
   /**
    * Holds registered client listeners and their active state; RegisterListenerTask and
    * CookieRunnable update it.
    */
   public final ActiveConnectionsTracker clientList;
   /**
    * Per-channel state; the channel tasks look entries up by channel number.
    */
   public final MultiPlayer channelStates;

   public AudioServiceStub(Scheduler scheduler, ActivityFlags flags, ActiveConnectionsTracker clientList, MultiPlayer channelStates, PlaybackManager player, RecordManager recordManager) {
      // Registering the descriptor lets a same-process queryLocalInterface return this stub itself
      // instead of a proxy.
      this.attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioService");
      this.scheduler = scheduler;
      this.flags = flags;
      this.clientList = clientList;
      this.channelStates = channelStates;
      this.player = player;
      this.recordManager = recordManager;
   }

   /**
    * The same two steps each scheduling method below performs inline: raise the flag, then queue
    * the task.
    */
   public final void runOnScheduler(Runnable runnable) {
      // The flag is set before execute, so it is already raised by the time the task can start.
      this.flags.set(128);
      this.scheduler.execute(runnable);
   }

   @Override
   public final void configure(int channel, int kind, int value, String message) {
      // Arguments are captured as given; a null message becomes an empty string only when
      // ReportEventTask runs.
      ReportEventTask task = new ReportEventTask(this, channel, kind, value, message);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void renameRecord(long recordId, String name) {
      // A null name is replaced by "?" inside ReportStringTask, not here.
      ReportStringTask task = new ReportStringTask(this, recordId, name);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void registerListeners(AudioServiceListener listener, IBaseServiceCallback onRegisteredCallback) {
      // A null listener is logged with a stack trace and the call returns without scheduling
      // anything; the callback is not checked in that case.
      if(listener == null) {
         Log.e("Misc", "should be non-null value", new Exception());
      }

      if(listener == null) {
         ;
      } else {
         // A null callback is likewise logged and dropped, so no registration happens and the
         // caller never receives a ClientIdentifier.
         if(onRegisteredCallback == null) {
            Log.e("Misc", "should be non-null value", new Exception());
         }

         if(onRegisteredCallback == null) {
            ;
         } else {
            RegisterCallbackTask task = new RegisterCallbackTask(this, listener, onRegisteredCallback);
            this.flags.set(128);
            this.scheduler.execute(task);
         }
      }
   }

   @Override
   public final void registerRecordCallback(int recordId, RecordItemCallback callback) {
      // The callback later receives the record as JSON text through RecordResultFunction.
      RegisterIdCallbackTask task = new RegisterIdCallbackTask(this, recordId, callback);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void registerRecordCountCallback(RecordItemsCountCallback callback) {
      RegisterIntCallbackTask task = new RegisterIntCallbackTask(this, callback);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void reset() {
      StateTask task = new StateTask(1, this);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void setConfig(String config) throws JSONException {
      JSONObject json;
      // Parsing happens on the calling thread, so malformed JSON throws JSONException to the
      // caller and nothing is queued; a null string passes a null Record to the task.
      if(config != null) {
         json = new JSONObject(config);
      } else {
         json = null;
      }

      Record record;
      if(json != null) {
         record = new Record(json);
      } else {
         record = null;
      }

      SwitchRunnable task = new SwitchRunnable(2, this, record);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void setDuration(long duration) {
      TimeUpdateTask task = new TimeUpdateTask(this, duration);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      // Kind 0 makes ToggleTask start or stop the player engine.
      ToggleTask task = new ToggleTask(this, enabled, 0);
      this.flags.set(128);
      this.scheduler.execute(task);
   }

   @Override
   public final void setMode(int mode) {
      RunState state;
      // Maps 0, 1 and 2 to STOP, PLAY and PAUSE; any other value, e.g. 3, throws
      // IllegalArgumentException with the message "rs 3" before the flag is set.
      if(mode == 0) {
         state = RunState.STOP;
      } else if(mode == 1) {
         state = RunState.PLAY;
      } else if(mode == 2) {
         state = RunState.PAUSE;
      } else {
         state = null;
      }

      if(state != null) {
         DelayedActionRunnable task = new DelayedActionRunnable(1, this, state);
         this.flags.set(128);
         this.scheduler.execute(task);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("rs ");
         message.append(mode);
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final void deleteRecord(long recordId) {
      // ReportTimeTask turns the id into a DeleteRecordAction.
      ReportTimeTask task = new ReportTimeTask(this, recordId);
      this.flags.set(128);
      this.scheduler.execute(task);
   }
}
