/*
 * Final step of client registration: it gives the listener a fresh cookie, registers both in the
 * tracker's RemoteCallbackList, marks the cookie active, and sends the client a ClientIdentifier
 * bound to that cookie.
 */
package service.audio;

import app.audioservice.AudioServiceListener;
import app.baseservice.IBaseServiceCallback;

import android.os.RemoteException;

import audioservice.ActiveConnectionsTracker;

public final class RegisterListenerTask implements Runnable {
   public final AudioServiceStub stub;
   public final AudioServiceListener listener;
   public final IBaseServiceCallback onRegisteredCallback;

   public RegisterListenerTask(AudioServiceStub stub, AudioServiceListener listener, IBaseServiceCallback onRegisteredCallback) {
      this.stub = stub;
      this.listener = listener;
      this.onRegisteredCallback = onRegisteredCallback;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      AudioServiceListener listener = this.listener;
      IBaseServiceCallback onRegisteredCallback = this.onRegisteredCallback;
      ActiveConnectionsTracker tracker = stub.clientList;
      // A new Object per registration, so each registration has its own identity in the tracker.
      Object cookie = new Object();
      tracker.clients.register(listener, cookie);
      tracker.setActive(cookie, true);

      try {
         // The identifier is sent only after registration, so later reports from the client name a
         // cookie the tracker already knows; a failed send is printed and the registration stays.
         onRegisteredCallback.onCallback(new ClientIdentifier(stub, cookie));
      } catch (RemoteException e) {
         e.printStackTrace();
      }

   }
}
