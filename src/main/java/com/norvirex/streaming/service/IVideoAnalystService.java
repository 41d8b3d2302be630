package com.norvirex.streaming.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract whose single call passes match ids, team names and match type to the service and
 * returns its string answer.
 */
public interface IVideoAnalystService extends IInterface {
    String setMatchDetail(int matchId, int tournamentId, String battingTeamName, String bowlingTeamName, int matchType) throws RemoteException;

    /**
     * Fallback implementation that returns null and has no binder behind it.
     */
    public static class Default implements IVideoAnalystService {
        @Override
        public String setMatchDetail(int matchId, int tournamentId, String battingTeamName, String bowlingTeamName, int matchType) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    // Implementation of the aidl interface.
    // The stub class and the proxy class implements the aidl interface.
    public static abstract class Stub extends Binder implements IVideoAnalystService {

        // descriptor is used by the Binder IPC (inter process communication) mechanism as its identifier for binders.
        private static final String DESCRIPTOR = "com.norvirex.streaming.service.IVideoAnalystService";

        // These are the transaction numbers used in the transact() calls (both by the Server and the client in the process).
        static final int TRANSACTION_setMatchDetail = IBinder.FIRST_CALL_TRANSACTION + 0;

        // Associates this binder with the DESCRIPTOR string.
        public Stub(){
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an IVideoAnalystService interface, generating
         * a proxy if needed.
         */
        public static IVideoAnalystService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj==null){
                return null;
            }
            android.os.IInterface iin =obj.queryLocalInterface(DESCRIPTOR);

            //If the binder object (obj) lives in this process, queryLocalInterface
            //finds the local implementation and it is returned directly.
            if(iin!=null && iin instanceof IVideoAnalystService){
                return (IVideoAnalystService)iin;
            }
            //Otherwise the binder is remote and gets wrapped in a proxy.
            return new VideoAnalystServiceProxy(obj);
        }

        /**
         * Installs the proxies' fallback for unhandled transactions. Once a non-null impl is set,
         * later calls throw; passing null changes nothing and returns false.
         */
        public static boolean setDefaultImpl(IVideoAnalystService impl) {
            if (VideoAnalystServiceProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                VideoAnalystServiceProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IVideoAnalystService getDefaultImpl() {
            return VideoAnalystServiceProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            // Reads must mirror the proxy's writes: int, int, string, string, int. Changing the
            // order on one side only silently garbles the arguments.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_setMatchDetail: {
                    // Throws SecurityException when the interface token does not match this
                    // descriptor.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    int _arg4 = data.readInt();
                    String _result = this.setMatchDetail(_arg0, _arg1, _arg2,_arg3,_arg4);
                    // The header goes before the result so the proxy's readException consumes it
                    // first.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                default: {
                    // Unknown codes fall through to the Binder default.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * An instance of this class is a proxy object.
         * It forwards calls through the remote IBinder.
         */
        public static class VideoAnalystServiceProxy implements IVideoAnalystService {
            public static IVideoAnalystService defaultImpl;
            // remote is the reference we use to talk with a local or remote object.
            public IBinder remote;

            public VideoAnalystServiceProxy(IBinder remote){
                this.remote=remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String setMatchDetail(int matchId, int tournamentId, String battingTeamName, String bowlingTeamName, int matchType) throws RemoteException {
                // Pooled parcels are recycled in finally on every exit path, including the
                // fallback return.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    // The token is written first and is checked by the stub's enforceInterface.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(matchId);
                    data.writeInt(tournamentId);
                    data.writeString(battingTeamName);
                    data.writeString(bowlingTeamName);
                    data.writeInt(matchType);
                    // Synchronous call (flags 0); blocks until the service replies.
                    boolean _status = this.remote.transact(Stub.TRANSACTION_setMatchDetail, data, reply, 0);
                    // The fallback is used only when the transaction was not handled and a default
                    // impl exists; otherwise the reply is read as usual.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMatchDetail(matchId, tournamentId, battingTeamName,bowlingTeamName,matchType);
                    }
                    // Rethrows any exception the service reported.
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
