/*
 * Binder interface for custom tabs callbacks, where the Stub handles incoming transactions.
 * onTransact checks the interface token and answers the descriptor query code. For codes 2 through
 * 12 it reads each argument from the data parcel in order, using ParcelableUtil for optional
 * Bundle and Uri values, and reports the call as handled. Codes it does not list go to Binder's
 * default handling.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
    public static final String DESCRIPTOR = ("android$support$customtabs$ICustomTabsCallback".replace('$', '.'));

    // Reads a presence flag, then the object if present.
    public static final class ParcelableUtil {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }

    public static abstract class Stub extends Binder implements ICustomTabsCallback {

        public Stub() {
            // Registering the stub under DESCRIPTOR lets queryLocalInterface in the same process
            // return this object instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Calls with codes in this range must start with the matching interface token;
            // enforceInterface throws if the token differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // This code skips the token check and is answered by writing the descriptor, so
            // callers can ask which interface the binder implements.
            if (code != 1598968902) {
                switch (code) {
                    case 2:
                        // Arguments are read in the order the sender wrote them; skipping a read
                        // would shift every later one, so the Bundle presence flag would come from
                        // the wrong slot.
                        data.readInt();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 3:
                        data.readString();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 4:
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        // Cases 4, 5 and 7 write a no-exception header to reply, so a caller
                        // reading the reply sees success; the other cases leave reply empty.
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.readString();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.readInt();
                        ParcelableUtil.readParcelable(data, Uri.CREATOR);
                        data.readInt();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 7:
                        data.readString();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        reply.writeNoException();
                        // Writes 0 as the result; a caller that reads this int as a boolean with
                        // != 0 gets false.
                        reply.writeInt(0);
                        return true;
                    case 8:
                        data.readInt();
                        data.readInt();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 9:
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 10:
                        data.readInt();
                        data.readInt();
                        data.readInt();
                        data.readInt();
                        data.readInt();
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 11:
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    case 12:
                        ParcelableUtil.readParcelable(data, Bundle.CREATOR);
                        return true;
                    default:
                        // Unknown codes go to Binder's own handler, which returns false for codes
                        // it does not recognise.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }
    }
}
