/*
 * Binder interface for a custom tabs service, with a client-side Proxy that turns newSession and
 * warmup into Binder transactions. Each call writes the interface token and its arguments into a
 * data parcel and sends it to the remote binder under a fixed code. It then rethrows any remote
 * exception found in the reply and reads an int that becomes the boolean result.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import browser.SessionCallback;

public interface ICustomTabsService extends IInterface {
    /**
     * Replacing '$' with '.' gives "android.support.customtabs.ICustomTabsService", the token that
     * both sides must agree on.
     */
    public static final String DESCRIPTOR = ("android$support$customtabs$ICustomTabsService".replace('$', '.'));

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public static final class Proxy implements ICustomTabsService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean newSession(SessionCallback sessionCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    obtain.writeStrongInterface(sessionCallback);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    // Both parcels are recycled in finally, so they go back even when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    // This 0L is the only argument warmup sends, under code 2.
                    obtain.writeLong(0L);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    boolean newSession(SessionCallback sessionCallback) throws RemoteException;

    boolean warmup() throws RemoteException;
}
