package com.norvirex.streaming.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract whose single call asks the service for a track title built from match and inning
 * ids and the team and player names.
 */
public interface IAudioPlayerService extends IInterface {
    String getTrackTitle(int matchId, int inningId, String battingTeamName, String bowlingTeamName, String batsmen1, String batsmen2, String bowler) throws RemoteException;

    /**
     * Fallback implementation that returns a null title and has no binder behind it.
     */
    public static class Default implements IAudioPlayerService {
        @Override
        public String getTrackTitle(int matchId, int inningId, String battingTeamName, String bowlingTeamName, String batsmen1, String batsmen2, String bowler) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    // Implementation of the aidl interface.
    // The stub class and the proxy class implements the aidl interface.
    public static abstract class Stub extends Binder implements IAudioPlayerService {

        // descriptor is used by the Binder IPC (inter process communication) mechanism as its identifier for binders.
        private static final String DESCRIPTOR = "com.norvirex.streaming.service.IAudioPlayerService";

        // These are the transaction numbers used in the transact() calls (both by the Server and the client in the process).
        static final int TRANSACTION_getTrackTitle = IBinder.FIRST_CALL_TRANSACTION + 0;

        // Associates this binder with the DESCRIPTOR string.
        public Stub(){
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an IAudioPlayerService interface, generating
         * a proxy if needed.
         */
        public static IAudioPlayerService asInterface(IBinder obj) {
            // A null binder, for example when the service is not connected, yields null rather
            // than a proxy.
            if (obj==null){
                return null;
            }
            android.os.IInterface iin =obj.queryLocalInterface(DESCRIPTOR);

            //If the binder object (obj) lives in this process, queryLocalInterface
            //finds the local implementation and it is returned directly.
            if(iin!=null && iin instanceof IAudioPlayerService){
                return (IAudioPlayerService)iin;
            }
            //Otherwise the binder is remote and gets wrapped in a proxy.
            return new AudioPlayerServiceProxy(obj);
        }

        /**
         * Installs the fallback that proxies use when the remote side does not handle a
         * transaction. Once a non-null impl is set, any later call throws; passing null changes
         * nothing and returns false.
         */
        public static boolean setDefaultImpl(IAudioPlayerService impl) {
            if (AudioPlayerServiceProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                AudioPlayerServiceProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAudioPlayerService getDefaultImpl() {
            return AudioPlayerServiceProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            // Reads must follow the proxy's write order exactly: two ints, then five strings. A
            // Parcel carries no field names, so reordering either side shifts every value.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_getTrackTitle: {
                    // Throws SecurityException when the caller's interface token is not this
                    // descriptor.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    String _arg6 = data.readString();
                    String _result = this.getTrackTitle(_arg0, _arg1, _arg2,_arg3,_arg4,_arg5,_arg6);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                default: {
                    // Unknown codes go to the Binder default, which answers false for codes it
                    // does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * An instance of this class is a proxy object.
         * It forwards calls through the remote IBinder.
         */
        public static class AudioPlayerServiceProxy implements IAudioPlayerService {
            public static IAudioPlayerService defaultImpl;
            // remote is the reference we use to talk with a local or remote object.
            public IBinder remote;

            public AudioPlayerServiceProxy(IBinder remote){
                this.remote=remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getTrackTitle(int matchId, int inningId, String battingTeamName, String bowlingTeamName, String batsmen1, String batsmen2, String bowler) throws RemoteException {
                // Both parcels come from the shared pool. The finally block returns them on every
                // path, including the early fallback return and thrown exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    // This token must be written first; the stub checks it with enforceInterface
                    // before reading any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(matchId);
                    data.writeInt(inningId);
                    data.writeString(battingTeamName);
                    data.writeString(bowlingTeamName);
                    data.writeString(batsmen1);
                    data.writeString(batsmen2);
                    data.writeString(bowler);
                    // Flags 0 make the call synchronous, so this blocks until the service has
                    // written the reply.
                    boolean _status = this.remote.transact(Stub.TRANSACTION_getTrackTitle, data, reply, 0);
                    // A false status means the remote side did not handle this code. The fallback
                    // is used only if one has been installed; otherwise the reply is still read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTrackTitle(matchId, inningId, battingTeamName,bowlingTeamName,batsmen1,batsmen2,bowler);
                    }
                    // Rethrows on this side any exception the service wrote into the reply.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }


}
