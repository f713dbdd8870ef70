/*
 * Holds a per-app data collection switch: its starting value is the stored preference if one is
 * present, else the manifest meta-data entry, else true. setDataCollectionEnabled persists each
 * change and notifies eventListener only when the value actually flips.
 */
package app.datacollection;

import ab.b_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import nb.c_2;

public final class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final c_2 eventListener;
    public final SharedPreferences sharedPreferences;

    /**
     * On API 24 and later the context is swapped for the result of
     * m3.a_2.createDeviceProtectedStorageContext before it is stored, so both the preferences file
     * and the later manifest lookup go through that context.
     */
    public DataCollectionConfig(Context context, String appName, c_2 eventListener) {
        if (Build.VERSION.SDK_INT >= 24) {
            context = m3.a_2.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + appName, 0);
        this.eventListener = eventListener;
        this.dataCollectionEnabled = sharedPreferences.contains("firebase_data_collection_default_enabled") ? sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true) : readManifestDataCollectionDefault();
    }

    /**
     * Returns true whenever any link is missing: a null package manager, null application info,
     * null meta-data or an absent key. A NameNotFoundException also falls through to true.
     */
    public final boolean readManifestDataCollectionDefault() {
        try {
            Context context = this.context;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle baseBundle = applicationInfo.metaData;
                    if (baseBundle != null && baseBundle.containsKey("firebase_data_collection_default_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return true;
    }

    /**
     * The preference is written on every call, but the field and eventListener.c change only on a
     * flip. For example, starting from true, calling with false twice gives two writes and one
     * notification.
     */
    public final synchronized void setDataCollectionEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("firebase_data_collection_default_enabled", enabled).apply();
        if (this.dataCollectionEnabled != enabled) {
            this.dataCollectionEnabled = enabled;
            eventListener.c(new nb.a_2<>(new b_2(enabled)));
        }
    }
}
