/*
 * Subclass of n_2 whose constructor passes null for both arguments.
 */
package app.logging2;

import androidx.appcompat.widget.n_2;

import io.sentry.ILogger;

public final class NullLoggerAdapter extends n_2 {
    public NullLoggerAdapter() {
        super((Object) null, (ILogger) null);
    }
}
