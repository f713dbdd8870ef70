/*
 * Contract for giving a string token directly or as a Task, and for invalidating it.
 */
package app.sdk.token;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface SdkTokenProvider {

    @KeepForSdk
    String getToken();

    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    void invalidate();
}
