/*
 * Scheduler task that sets the active state of the client registered under a cookie in the stub's
 * ActiveConnectionsTracker; ClientIdentifier.onResult creates it.
 */
package service.audio;

public final class CookieRunnable implements Runnable {
   public final AudioServiceStub stub;
   public final Object cookie;
   public final boolean active;

   public CookieRunnable(AudioServiceStub stub, Object cookie, boolean active) {
      this.stub = stub;
      this.cookie = cookie;
      this.active = active;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      Object cookie = this.cookie;
      stub.clientList.setActive(cookie, this.active);
   }
}
