/*
 * Carries the createStream call across processes over Binder. On the caller's side, asInterface
 * wraps a remote IBinder in Proxy, which writes the interface token and the seven arguments into a
 * Parcel and then reads back an exception status and the result string. On the service's side,
 * Stub.onTransact reads the arguments in the same order and calls the implementation. The write
 * order in Proxy and the read order in onTransact must match, as must the descriptor and the
 * transaction code on both sides.
 */
package app.streaming;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the companion streaming app's service (the form aidl generates for
 * "String createStream(int matchId, int userId, String userName, String accessToken, String title,
 * String description, String deviceId)"). LiveMatchResumer binds to it and asks it to create the
 * live stream of a match; the returned string is the stream (YouTube) id.
 */
public interface StreamingService extends IInterface {

    String createStream(int matchId, int userId, String userName, String accessToken, String title,
                        String description, String deviceId) throws RemoteException;

    abstract class Stub extends Binder implements StreamingService {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface in onTransact,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "app.streaming.StreamingService";
        /**
         * Code of the single transaction; any other code falls through to Binder's default
         * handling.
         */
        static final int TRANSACTION_createStream = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StreamingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // An IBinder from this same process returns the local Stub itself, so calls skip
            // parceling; a remote IBinder gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof StreamingService) {
                return (StreamingService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this is, and is answered with the
            // descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_createStream) {
                // Throws SecurityException when the parcel's token is not this descriptor.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the reads follow the write order in
                // Proxy: two ints, then five strings.
                String result = createStream(data.readInt(), data.readInt(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString());
                // Pairs with reply.readException in Proxy, which must run before the result string
                // is read.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements StreamingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String createStream(int matchId, int userId, String userName, String accessToken, String title,
                                       String description, String deviceId) throws RemoteException {
                // Parcels come from a pool and are recycled in the finally block, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(matchId);
                    data.writeInt(userId);
                    data.writeString(userName);
                    data.writeString(accessToken);
                    data.writeString(title);
                    data.writeString(description);
                    data.writeString(deviceId);
                    // Flag 0 makes the call synchronous: the calling thread blocks until the
                    // service replies.
                    remote.transact(TRANSACTION_createStream, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply, before
                    // the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
