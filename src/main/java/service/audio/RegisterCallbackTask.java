/*
 * First scheduled step of listener registration: it builds the RegisterListenerTask that performs
 * the registration and hands it to a ClearCacheAction, which the record manager runs as a database
 * task.
 */
package service.audio;

import app.audioservice.AudioServiceListener;
import app.baseservice.IBaseServiceCallback;
import service.records.ClearCacheAction;
import service.records.RecordManager;

public final class RegisterCallbackTask implements Runnable {
   public final AudioServiceStub stub;
   public final AudioServiceListener listener;
   public final IBaseServiceCallback onRegisteredCallback;

   public RegisterCallbackTask(AudioServiceStub stub, AudioServiceListener listener, IBaseServiceCallback onRegisteredCallback) {
      this.stub = stub;
      this.listener = listener;
      this.onRegisteredCallback = onRegisteredCallback;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      AudioServiceListener listener = this.listener;
      IBaseServiceCallback onRegisteredCallback = this.onRegisteredCallback;
      RegisterListenerTask task = new RegisterListenerTask(stub, listener, onRegisteredCallback);
      RecordManager manager = stub.recordManager;
      // The listener is not registered by this run itself; registration waits for
      // RegisterListenerTask, which only the ClearCacheAction holds.
      manager.runDatabaseTask(new ClearCacheAction(manager, task));
   }
}
