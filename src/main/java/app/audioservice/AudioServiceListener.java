/*
 * Defines the binder interface through which the service pushes events to a client, with the Stub
 * and Proxy that carry those events across processes. The service holds a Proxy around the
 * client's binder. Each Proxy method writes the interface token and its arguments into a Parcel
 * and sends it one-way under a fixed transaction code from 1 to 14. On the client, the Stub's
 * onTransact checks the token, reads the arguments back in the same order and calls the matching
 * abstract method, which the client implements.
 */
package app.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service events for one registered client. The service broadcasts them to every registered
 * listener; the client's stub is AudioServiceHub.ServiceListenerStub.
 */
public interface AudioServiceListener extends IInterface {
    /**
     * Interface token written at the head of every parcel and checked by the Stub; if the two
     * sides used different strings, enforceInterface would throw and the event would be lost.
     */
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioServiceListener";

    /** The service was told to quit; the client should let go of it. */
    void onCleared() throws RemoteException;

    void onReady() throws RemoteException;

    /** Elapsed recording time in ms. */
    void onDurationChanged(long positionMs) throws RemoteException;

    /**
     * This and onIndexFlagChanged share the same wire shape, an int and then a boolean as an int,
     * and differ only in their transaction codes, 4 and 5.
     */
    void onFlagChanged(int index, boolean enabled) throws RemoteException;

    void onIndexFlagChanged(int index, boolean enabled) throws RemoteException;

    /** A setting value of a channel: (channel, declaration tag, key tag, JSON). */
    void onPayloadChanged(int code, int first, int second, String str) throws RemoteException;

    /** Playback position of the loaded record. */
    void onPositionChanged(int index, long positionMs) throws RemoteException;

    void onRepeatChanged(boolean enabled) throws RemoteException;

    /** Playback of the loaded record runs (true) or not. */
    void onShuffleChanged(boolean enabled) throws RemoteException;

    /** Record state code: 0 STOP, 1 PLAY, 2 PAUSE. */
    void onStateChanged(int code) throws RemoteException;

    void onTrackChanged(int index, int count, String str) throws RemoteException;

    /** Input level. */
    void onVolumeChanged(float volume) throws RemoteException;

    /** The track of a channel as JSON {"type":1,"content":{...}}, or null. */
    void onTrackInfo(String json, int channel) throws RemoteException;

    /** The record loaded for playback and its duration; recordJson is null when none is loaded. */
    void onTrackLoaded(long durationMs, String recordJson) throws RemoteException;

    /**
     * Base class the client extends: being a Binder, an instance can be handed to the service, and
     * incoming events arrive through onTransact.
     */
    public static abstract class Stub extends Binder implements AudioServiceListener {

        public static final class Proxy implements AudioServiceListener {
            /**
             * The client's binder. The constructor leaves it null, so it must be assigned before
             * any method is called; otherwise transact throws a NullPointerException, and the
             * parcel is still recycled.
             */
            public IBinder remote;

            public Proxy() {
            }

            /**
             * Every parcel starts with the token so the Stub's enforceInterface can match it;
             * callers then append arguments in exactly the order onTransact reads them back.
             */
            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(AudioServiceListener.DESCRIPTOR);
                return data;
            }

            // Events are one-way: the service never waits on a client.
            private void send(int code, Parcel data) throws RemoteException {
                // The reply parcel is null because nothing comes back; the finally block recycles
                // the request even when transact throws, so no parcel is kept out of the pool.
                try {
                    this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void onCleared() throws RemoteException {
                send(1, obtain());
            }

            @Override
            public final void onReady() throws RemoteException {
                send(2, obtain());
            }

            @Override
            public final void onDurationChanged(long positionMs) throws RemoteException {
                Parcel data = obtain();
                data.writeLong(positionMs);
                send(3, data);
            }

            @Override
            public final void onFlagChanged(int index, boolean enabled) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(index);
                // Booleans travel as the int 1 or 0, and the Stub turns any non-zero value back
                // into true.
                data.writeInt(enabled ? 1 : 0);
                send(4, data);
            }

            @Override
            public final void onIndexFlagChanged(int index, boolean enabled) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(index);
                data.writeInt(enabled ? 1 : 0);
                send(5, data);
            }

            @Override
            public final void onPayloadChanged(int code, int first, int second, String str) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(code);
                data.writeInt(first);
                data.writeInt(second);
                // writeString accepts null, so a null str arrives as null on the other side rather
                // than failing.
                data.writeString(str);
                send(6, data);
            }

            @Override
            public final void onPositionChanged(int index, long positionMs) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(index);
                data.writeLong(positionMs);
                send(7, data);
            }

            @Override
            public final void onRepeatChanged(boolean enabled) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(enabled ? 1 : 0);
                send(8, data);
            }

            @Override
            public final void onShuffleChanged(boolean enabled) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(enabled ? 1 : 0);
                send(9, data);
            }

            @Override
            public final void onStateChanged(int code) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(code);
                send(10, data);
            }

            @Override
            public final void onTrackChanged(int index, int count, String str) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(index);
                data.writeInt(count);
                data.writeString(str);
                send(11, data);
            }

            @Override
            public final void onVolumeChanged(float volume) throws RemoteException {
                Parcel data = obtain();
                data.writeFloat(volume);
                send(12, data);
            }

            @Override
            public final void onTrackInfo(String json, int channel) throws RemoteException {
                Parcel data = obtain();
                data.writeString(json);
                data.writeInt(channel);
                send(13, data);
            }

            @Override
            public final void onTrackLoaded(long durationMs, String recordJson) throws RemoteException {
                Parcel data = obtain();
                data.writeLong(durationMs);
                data.writeString(recordJson);
                send(14, data);
            }

            /**
             * Returns the wrapped remote binder, not this object, so two proxies around the same
             * client report the same binder.
             */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            // A Stub is itself the binder, so handing it to the service hands over this very
            // object.
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int callFlags) throws RemoteException {
            // The standard descriptor query is answered before any other check, and its parcel
            // carries no token to enforce.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(AudioServiceListener.DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 14 go to Binder's default handling; this is what lets the switch
            // below treat every remaining code as one of the fourteen.
            if (code < 1 || code > 14) {
                return super.onTransact(code, data, reply, callFlags);
            }
            // Throws if the parcel's token does not match, so a parcel meant for another interface
            // never reaches the switch.
            data.enforceInterface(AudioServiceListener.DESCRIPTOR);
            // Arguments are read in the order the proxy wrote them.
            switch (code) {
                case 1:
                    onCleared();
                    break;
                case 2:
                    onReady();
                    break;
                case 3:
                    onDurationChanged(data.readLong());
                    break;
                case 4:
                    onFlagChanged(data.readInt(), data.readInt() != 0);
                    break;
                case 5:
                    onIndexFlagChanged(data.readInt(), data.readInt() != 0);
                    break;
                case 6:
                    onPayloadChanged(data.readInt(), data.readInt(), data.readInt(), data.readString());
                    break;
                case 7:
                    onPositionChanged(data.readInt(), data.readLong());
                    break;
                case 8:
                    onRepeatChanged(data.readInt() != 0);
                    break;
                case 9:
                    onShuffleChanged(data.readInt() != 0);
                    break;
                case 10:
                    onStateChanged(data.readInt());
                    break;
                case 11:
                    onTrackChanged(data.readInt(), data.readInt(), data.readString());
                    break;
                case 12:
                    onVolumeChanged(data.readFloat());
                    break;
                case 13:
                    onTrackInfo(data.readString(), data.readInt());
                    break;
                // Because of the range check above, only code 14 can get here; it reads the
                // duration and then the nullable record JSON.
                default:
                    onTrackLoaded(data.readLong(), data.readString());
                    break;
            }
            // Returning true tells the binder framework that the code was handled.
            return true;
        }
    }
}
