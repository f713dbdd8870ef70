/*
 * Supplies the first locale from the list returned by r3.j_2.d(), or null, so consumers of this
 * provider must accept null.
 */
package payment.sheet.di;

import java.util.Locale;

import dagger.internal.Factory;

public final class LocaleProvider implements Factory {
    @Override
    public final Object get() {
        int moduleInit = gv.h_2.a;
        r3.j_2 localeList = r3.j_2.d();
        boolean empty = localeList.e();
        Locale locale = null;
        // When e() returns true the list is dropped, so get() returns null instead of calling
        // c(0).
        if (empty) {
            localeList = null;
        }
        return localeList != null ? localeList.c(0) : locale;
    }

    public static final class LocaleHolder {
        public static final LocaleProvider INSTANCE = new LocaleProvider();
    }
}
