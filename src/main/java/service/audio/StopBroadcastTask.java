/*
 * Asks the service to stop for a given start id, then tells every registered client listener that
 * it was cleared. stopSelf(startId) stops the service only if startId belongs to the latest start
 * request, and the broadcast runs either way.
 */
package service.audio;

import app.audioservice.AudioServiceListener;
import audioservice.ServiceComponents;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import audioservice.ActiveConnectionsTracker;

public final class StopBroadcastTask implements Runnable {
   public final ServiceComponents core;
   public final int startId;

   public StopBroadcastTask(ServiceComponents core, int startId) {
      this.core = core;
      this.startId = startId;
   }

   @Override
   public final void run() {
      int startId = this.startId;
      ServiceComponents core = this.core;

      try {
         core.service.stopSelf(startId);
         ActiveConnectionsTracker tracker = core.activeConnectionsTracker;
         RemoteCallbackList callbacks = tracker.clients;
         int count = callbacks.beginBroadcast();

         for(int index = 0; index < count; ++index) {
            try {
               // A RemoteException from one client is printed and the loop goes on to the next.
               AudioServiceListener listener = (AudioServiceListener)callbacks.getBroadcastItem(index);
               if(listener != null) {
                  listener.onCleared();
               }
            } catch (RemoteException e) {
               e.printStackTrace();
            }
         }

         callbacks.finishBroadcast();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }
}
