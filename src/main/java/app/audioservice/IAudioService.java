/*
 * Defines a binder interface for an audio service, together with its Stub, which dispatches
 * incoming transactions, and the nested Proxy, which marshals calls on the client side. A client
 * sets Proxy.remote and then calls a method. The Proxy writes the DESCRIPTOR token and the
 * arguments into a Parcel and sends them with a fixed transaction code. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * matching method. Codes 3 to 6 have no interface method: the Stub casts itself to
 * AudioServiceStub and queues a task on its scheduler. Checked exceptions raised during dispatch
 * leave onTransact through sneakyThrow.
 */
package app.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.baseservice.IBaseServiceCallback;

import mapping.TypeMapper;

import recording.RecordInfo;
import recording.RecordType;

import service.audio.AudioServiceStub;
import service.audio.ChannelConfigTask;
import service.audio.ChannelLevelTask;
import service.audio.ChannelStateTask;
import service.audio.PlaybackStateTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method maps to one transaction code, shared by Proxy and onTransact: registerListeners 1,
 * reset 2, configure 7, setMode 8, renameRecord 9, deleteRecord 10, registerRecordCountCallback
 * 11, registerRecordCallback 12, setEnabled 13, setConfig 14 and setDuration 15; codes 3 to 6 have
 * no method here.
 */
public interface IAudioService extends IInterface {
    /**
     * Interface token that the Proxy writes and onTransact enforces, so both sides must use the
     * same string; INTERFACE_TRANSACTION also returns it.
     */
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioService";

    void reset() throws RemoteException;

    void deleteRecord(long recordId) throws RemoteException;

    void registerRecordCountCallback(RecordItemsCountCallback clb) throws RemoteException;

    /**
     * The record id crosses as an int here, while renameRecord and deleteRecord send a long.
     */
    void registerRecordCallback(int recordId, RecordItemCallback clb) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setDuration(long duration) throws RemoteException;

    /**
     * Both callbacks cross as binders, and onTransact turns each one back into a local object or a
     * proxy.
     */
    void registerListeners(AudioServiceListener listener, IBaseServiceCallback baseCb) throws RemoteException;

    void configure(int chId, int axis, int clip, String clipId) throws RemoteException;

    void renameRecord(long recordId, String name) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    /**
     * The string is sent unchanged; the Proxy's own setConfig never parses it and does not declare
     * JSONException.
     */
    void setConfig(String config) throws RemoteException, JSONException;

    /**
     * Server-side base: a subclass implements the interface methods, and onTransact turns each
     * incoming code into one of those calls or into a scheduled task.
     */
    public static abstract class Stub extends Binder implements IAudioService {
        /**
         * Client-side implementation. Each call obtains a data parcel and a reply parcel, writes
         * the token first, and recycles both in finally, even when transact or readException
         * throws.
         */
        public static final class Proxy implements IAudioService {
            /**
             * Binder of the remote Stub. It must be assigned before any call, because every method
             * dereferences it; onTransact sets it directly after construction for callback
             * proxies.
             */
            public IBinder remote;

            public Proxy() {
            }

            @Override
            public final void registerListeners(AudioServiceListener listener, IBaseServiceCallback baseCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    // The listener is written before baseCb because case 1 in onTransact reads the
                    // binders in that order.
                    data.writeStrongInterface(listener);
                    data.writeStrongInterface(baseCb);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote implementation reported, so a failed call
                    // does not return normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void configure(int chId, int axis, int clip, String clipId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeInt(chId);
                    data.writeInt(axis);
                    data.writeInt(clip);
                    data.writeString(clipId);
                    // Case 7 reads chId, axis, clip and clipId in exactly the order written above,
                    // so reordering either side mixes up the values.
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void renameRecord(long recordId, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeLong(recordId);
                    data.writeString(name);
                    // The id is written as a long because case 9 reads it with readLong before the
                    // name; writing an int would shift the string read that follows.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void deleteRecord(long recordId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeLong(recordId);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeInt(mode);
                    // Uses code 8 although setMode is declared after configure, which uses 7,
                    // because the codes are fixed by the switch in onTransact and not by
                    // declaration order.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerRecordCountCallback(RecordItemsCountCallback clb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeStrongInterface(clb);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerRecordCallback(int recordId, RecordItemCallback clb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeInt(recordId);
                    data.writeStrongInterface(clb);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    // Booleans cross as ints: true is 1 and false is 0, and case 13 treats any
                    // nonzero value as true.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setConfig(String config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeString(config);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setDuration(long duration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioService.DESCRIPTOR);
                    data.writeLong(duration);
                    // The duration is a long, read back with readLong in case 15.
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the remote binder, so passing this proxy into another transaction sends the
             * original remote object rather than a new wrapper.
             */
            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        /**
         * The Stub is itself the Binder, so writing it into a Parcel sends this object.
         */
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming call: it reads the arguments in the order the Proxy wrote them,
         * calls the method or queues a task, then writes a no-exception header into reply. It
         * returns true for every code it handles and passes unknown codes to Binder.onTransact.
         */
        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int callFlags) throws RemoteException {
            try {
                // Only user call codes carry the token, so system codes such as
                // INTERFACE_TRANSACTION skip this check; enforceInterface throws when the token
                // differs.
                if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(IAudioService.DESCRIPTOR);
                }
                switch (code) {
                    case 1: {
                        // A null binder gives a null listener. A local object of the right type is
                        // used directly, and anything else is wrapped in a Proxy whose remote is
                        // the binder.
                        IBinder listenerBinder = data.readStrongBinder();
                        AudioServiceListener listener;
                        if (listenerBinder == null) {
                            listener = null;
                        } else {
                            IInterface local = listenerBinder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                            if (local != null && local instanceof AudioServiceListener) {
                                listener = (AudioServiceListener) local;
                            } else {
                                AudioServiceListener.Stub.Proxy proxy = new AudioServiceListener.Stub.Proxy();
                                listener = proxy;
                                proxy.remote = listenerBinder;
                            }
                        }
                        // The second binder gets the same conversion and is read after the
                        // listener to match the write order.
                        IBinder callbackBinder = data.readStrongBinder();
                        IBaseServiceCallback baseCb = null;
                        if (callbackBinder != null) {
                            IInterface local = callbackBinder.queryLocalInterface("com.galratec.iservice.ibaseservice.IBaseServiceCallback");
                            if (local != null && local instanceof IBaseServiceCallback) {
                                baseCb = (IBaseServiceCallback) local;
                            } else {
                                IBaseServiceCallback.Stub.Proxy proxy = new IBaseServiceCallback.Stub.Proxy();
                                baseCb = proxy;
                                proxy.remote = callbackBinder;
                            }
                        }
                        registerListeners(listener, baseCb);
                        reply.writeNoException();
                        return true;
                    }
                    case 2:
                        reset();
                        reply.writeNoException();
                        return true;
                    case 3: {
                        // Any nonzero int is read as true.
                        boolean enabled = data.readInt() != 0;
                        // Codes 3 to 6 need this Stub to be an AudioServiceStub; any other
                        // subclass makes this cast throw ClassCastException.
                        AudioServiceStub service = (AudioServiceStub) this;
                        service.runOnScheduler(new PlaybackStateTask(enabled, service));
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        int channel = data.readInt();
                        // A null string leaves info null, and the task is still queued with that
                        // null.
                        String json = data.readString();
                        AudioServiceStub service = (AudioServiceStub) this;
                        RecordInfo info = null;
                        // the record is only parsed for a known "type"
                        if (json != null) {
                            JSONObject object = new JSONObject(json);
                            // type stays 0 unless the JSON field equals 1, and getInt throws
                            // JSONException when "type" is missing.
                            int type = 0;
                            if (object.getInt("type") == 1) {
                                type = 1;
                            }
                            // For type 0 the lookup is skipped and yields -1, so info stays null.
                            // For type 1 the value is taken from RecordType.TYPE_MAP at the index
                            // that TypeMapper.indexOf(1) returns, and only a value of 1 selects
                            // RECORD and builds info.
                            if (((type == 0 ? -1 : RecordType.TYPE_MAP[TypeMapper.indexOf(type)]) == 1 ? RecordInfo.Kind.RECORD : null) != null) {
                                JSONObject content = object.getJSONObject("content");
                                // Only the id from the nested content object is kept; a missing
                                // content or id throws JSONException.
                                info = new RecordInfo(content.getInt("id"));
                            }
                        }
                        service.runOnScheduler(new ChannelStateTask(service, channel, info));
                        reply.writeNoException();
                        return true;
                    }
                    case 5: {
                        int channel = data.readInt();
                        boolean state = data.readInt() != 0;
                        AudioServiceStub service = (AudioServiceStub) this;
                        // The channel int is read first, then a flag where any nonzero value means
                        // true.
                        service.runOnScheduler(new ChannelConfigTask(service, channel, state));
                        reply.writeNoException();
                        return true;
                    }
                    case 6: {
                        int channel = data.readInt();
                        boolean state = data.readInt() != 0;
                        AudioServiceStub service = (AudioServiceStub) this;
                        // Same layout as case 5, but it queues a ChannelLevelTask.
                        service.runOnScheduler(new ChannelLevelTask(service, channel, state));
                        reply.writeNoException();
                        return true;
                    }
                    case 7:
                        // Java evaluates arguments left to right, so the four reads follow the
                        // Proxy's write order: chId, axis, clip, clipId.
                        configure(data.readInt(), data.readInt(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 8:
                        setMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 9:
                        // The long id is read before the name, matching renameRecord in the Proxy.
                        renameRecord(data.readLong(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 10:
                        // This case has no braces, so id shares the switch scope with later cases;
                        // enabled, config and duration below do the same, and a new case cannot
                        // reuse those names.
                        long id = data.readLong();
                        deleteRecord(id);
                        reply.writeNoException();
                        return true;
                    case 11: {
                        IBinder binder = data.readStrongBinder();
                        RecordItemsCountCallback countCallback = null;
                        if (binder != null) {
                            // A null binder gives a null callback, which is passed on to
                            // registerRecordCountCallback.
                            IInterface local = binder.queryLocalInterface("com.galratec.iservice.iaudioservice.IRecordItemsCountCallback");
                            if (local != null && local instanceof RecordItemsCountCallback) {
                                countCallback = (RecordItemsCountCallback) local;
                            } else {
                                RecordItemsCountCallback.Stub.Proxy proxy = new RecordItemsCountCallback.Stub.Proxy();
                                countCallback = proxy;
                                proxy.remote = binder;
                            }
                        }
                        registerRecordCountCallback(countCallback);
                        reply.writeNoException();
                        return true;
                    }
                    case 12: {
                        // The record id is read before the binder, matching registerRecordCallback
                        // in the Proxy.
                        int recordId = data.readInt();
                        IBinder binder = data.readStrongBinder();
                        RecordItemCallback itemCallback = null;
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface("com.galratec.iservice.iaudioservice.IRecordItemCallback");
                            if (local != null && local instanceof RecordItemCallback) {
                                itemCallback = (RecordItemCallback) local;
                            } else {
                                RecordItemCallback.Stub.Proxy proxy = new RecordItemCallback.Stub.Proxy();
                                itemCallback = proxy;
                                proxy.remote = binder;
                            }
                        }
                        registerRecordCallback(recordId, itemCallback);
                        reply.writeNoException();
                        return true;
                    }
                    case 13:
                        // Any nonzero int means true, matching the 1 or 0 that setEnabled writes.
                        boolean enabled = false;
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        setEnabled(enabled);
                        reply.writeNoException();
                        return true;
                    case 14:
                        String config = data.readString();
                        setConfig(config);
                        reply.writeNoException();
                        return true;
                    case 15:
                        long duration = data.readLong();
                        setDuration(duration);
                        reply.writeNoException();
                        return true;
                    // Answers the descriptor query with no exception header and with no token
                    // check, since this code lies outside the user call range.
                    case IBinder.INTERFACE_TRANSACTION:
                        reply.writeString(IAudioService.DESCRIPTOR);
                        return true;
                    default:
                        // Binder.onTransact handles its own system codes and returns false for the
                        // rest.
                        return super.onTransact(code, data, reply, callFlags);
                }
            } catch (Throwable thrown) {
                // checked exceptions such as JSONException are passed on unchanged
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Throws the given Throwable while the compiler treats it as unchecked: at the call site T
         * is inferred as RuntimeException, so the cast is never checked at run time. It never
         * returns; the RuntimeException return type only lets callers write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
