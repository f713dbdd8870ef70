/*
 * Supplies the static su.b_2.b after passing it to sa.d_2.v; the component caches it as
 * themeDefaults for paymentOptions.
 */
package payment.sheet.di;

import dagger.internal.Factory;

public final class ThemeProvider implements Factory {
    @Override
    public final Object get() {
        su.b_2 defaults = su.b_2.b;
        sa.d_2.v(defaults);
        return defaults;
    }

    public static final class ThemeHolder {
        public static final ThemeProvider INSTANCE = new ThemeProvider();
    }
}
