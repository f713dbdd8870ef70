/*
 * Returns a storage client taken from an n_2 that is shared process-wide in the static field
 * d_2.v. The n_2 is built on the first call, under a lock on d_2.class, and the client is then
 * produced through its a field.
 */
package app.config;

import android.content.Context;

import k1.r_2;
import lifecycle.ActivityContextProvider;
import sa.b_2;
import sa.d_2;
import sa.n_2;
import zz.j_2;

public final class StorageClientProvider implements jz.d_2 {
    public static b_2 provideStorageClient(StorageBindingsModule module, ActivityContextProvider contextProvider) {
        module.getClass();
        j_2.f(contextProvider, "contextProvider");
        Context context = contextProvider.getApplication();
        n_2 instance;
        // The shared instance is created once and reused afterwards.
        synchronized (d_2.class) {
            if (d_2.v == null) {
                Context appContext;
                // Prefers getApplicationContext() and falls back to the given context when that
                // returns null; the value 5 is passed to r_2 unchanged.
                r_2 helper = new r_2((appContext = context.getApplicationContext()) != null
                        ? appContext : context, 5);
                d_2.v = new n_2(helper);
            }
            instance = d_2.v;
        }
        b_2 result = (b_2) instance.a.zza();
        j_2.e(result, "create(...)");
        return result;
    }
}
