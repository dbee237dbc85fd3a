/*
 * Binder interface with two calls, each taking a wrapped object plus either two ints or a
 * SignInButtonConfig, and returning a wrapped object. Stub.a(IBinder) returns the local
 * implementation when queryLocalInterface finds one, and otherwise a Proxy that writes the
 * arguments into a Parcel under transaction code 1 or 2. On the receiving side, Stub's a(int, ...)
 * reads the arguments back in the same order, calls the implementation, and writes the result
 * after a no-exception marker.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.stable.a_2;
import com.google.android.gms.internal.stable.zza;
import com.google.android.gms.internal.stable.zzb;

public interface ISignInButtonCreator extends IInterface {
     IObjectWrapper a(IObjectWrapper iObjectWrapper, int first, int second) throws RemoteException;

     IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException;

    public static abstract class Stub extends zzb implements ISignInButtonCreator {

        public static class Proxy extends zza implements ISignInButtonCreator {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
            }

            @Override
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, int first, int second) throws RemoteException {
                Parcel data = s();
                a_2.a(data, iObjectWrapper);
                data.writeInt(first);
                data.writeInt(second);
                // The code 1 and the write order of object, first and second must match case 1 in
                // the Stub's dispatcher.
                Parcel reply = a(1, data);
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                // The reply is recycled only after the result binder has been read from it.
                reply.recycle();
                return result;
            }

            @Override
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException {
                Parcel data = s();
                a_2.a(data, iObjectWrapper);
                a_2.a(data, signInButtonConfig);
                // The code 2 and the write order of object and config must match case 2 in the
                // dispatcher.
                Parcel reply = a(2, data);
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                reply.recycle();
                return result;
            }
        }

        public Stub() {
            super("com.google.android.gms.common.internal.ISignInButtonCreator");
        }

        public static ISignInButtonCreator a(IBinder iBinder) {
            if (iBinder == null) {
                // A null binder yields null, not a proxy.
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            return queryLocalInterface instanceof ISignInButtonCreator ? (ISignInButtonCreator) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IObjectWrapper result;
            switch (code) {
                case 1:
                    // Java evaluates arguments left to right, so the binder and the two ints are
                    // read in the order the proxy wrote them.
                    result = a(IObjectWrapper.Stub.a(data.readStrongBinder()), data.readInt(), data.readInt());
                    break;
                case 2:
                    result = a(IObjectWrapper.Stub.a(data.readStrongBinder()), a_2.a(data, SignInButtonConfig.CREATOR));
                    break;
                default:
                    // Unknown codes return false, so the transaction is reported as not handled
                    // here.
                    return false;
            }
            reply.writeNoException();
            a_2.a(reply, result);
            return true;
        }
    }
}
