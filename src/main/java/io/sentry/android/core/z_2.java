/*
 * Keeps one shared instance holding a weak reference to an Activity, so the reference does not
 * keep that activity alive.
 */
package io.sentry.android.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class z_2 {
    public static final z_2 b = new z_2();

    public WeakReference<Activity> a;
}
