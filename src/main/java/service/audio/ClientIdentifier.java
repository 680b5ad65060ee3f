/*
 * Binder handle sent to a client when it registers, carrying the cookie the client was registered
 * under. onResult posts a CookieRunnable to the scheduler, which records the client's active state
 * in the tracker.
 */
package service.audio;

import app.audioservice.CallbackHandle;

public final class ClientIdentifier extends CallbackHandle.Stub {
   public final AudioServiceStub stub;
   public final Object cookie;

   public ClientIdentifier(AudioServiceStub stub, Object cookie) {
      super();
      this.stub = stub;
      this.cookie = cookie;
      this.attachInterface(this, "com.galratec.iservice.ibaseservice.IBaseServiceClientIdentifier");
   }

   @Override
   public final void onResult(boolean active) {
      AudioServiceStub stub = this.stub;
      stub.scheduler.execute(new CookieRunnable(stub, this.cookie, active));
   }
}
