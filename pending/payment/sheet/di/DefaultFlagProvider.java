/*
 * Factory that always supplies Boolean.FALSE, shared through the FlagHolder singleton;
 * PaymentSheetComponent feeds it to ModeProvider.
 */
package payment.sheet.di;

import dagger.internal.Factory;

public final class DefaultFlagProvider implements Factory {
    @Override
    public final Object get() {
        int moduleInit = gv.h_2.a;
        return Boolean.FALSE;
    }

    public static final class FlagHolder {
        public static final DefaultFlagProvider INSTANCE = new DefaultFlagProvider();
    }
}
