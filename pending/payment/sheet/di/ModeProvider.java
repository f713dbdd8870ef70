/*
 * Maps the injected Boolean to one of two iu.c_2.a_2 values: a when true, b when false. Unboxing
 * with booleanValue() throws if the provider yields null.
 */
package payment.sheet.di;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ModeProvider implements Factory {
    public final Provider<Boolean> enabled;

    public ModeProvider(dagger.internal.Provider enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        boolean booleanValue = enabled.get().booleanValue();
        int moduleInit = gv.h_2.a;
        int loggerInit = iu.c_2.a;
        return booleanValue ? iu.c_2.a_2.a : iu.c_2.a_2.b;
    }
}
