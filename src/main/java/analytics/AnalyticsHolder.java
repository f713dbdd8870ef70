package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    // volatile so that a value written by one thread is seen by all other threads.
    public static volatile FirebaseAnalytics firebaseAnalytics = null;

    public static final Object lock = new Object();
}
