/*
 * Supplies the Set that b1.b_2.e0 returns for "PaymentSheet"; PaymentSheetComponent caches it as
 * paymentMethodTypes for the cache and repository.
 */
package payment.sheet.di;

import java.util.Set;

import dagger.internal.Factory;

public final class SupportedTypesProvider implements Factory {
    @Override
    public final Object get() {
        int moduleInit = gv.h_2.a;
        return (Set) b1.b_2.e0("PaymentSheet");
    }

    public static final class SupportedTypesHolder {
        public static final SupportedTypesProvider INSTANCE = new SupportedTypesProvider();
    }
}
