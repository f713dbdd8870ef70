/*
 * Supplies p0_2.c, typed y20.b_2, after passing it to sa.d_2.v; PaymentSheetComponent caches it
 * through DoubleCheck as workContext.
 */
package payment.sheet.di;

import dagger.internal.Factory;
import s20.p0_2;

public final class ErrorReporterProvider implements Factory {
    @Override
    public final Object get() {
        y20.b_2 dispatcher = p0_2.c;
        sa.d_2.v(dispatcher);
        return dispatcher;
    }

    public static final class ErrorReporterHolder {
        public static final ErrorReporterProvider INSTANCE = new ErrorReporterProvider();
    }
}
