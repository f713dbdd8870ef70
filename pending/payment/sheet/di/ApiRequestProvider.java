/*
 * Dagger factory that builds an nx.d_2 in the same way as AnalyticsRequestProvider, from the
 * injected logger and work context and the endpoint d0_2.f. PaymentSheetComponent wraps it in
 * DoubleCheck as errorReporter, so there each component builds one instance on first use and
 * shares it.
 */
package payment.sheet.di;

import javax.inject.Provider;

import app.payments.d0_2;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ApiRequestProvider implements Factory {
    public final Provider<iu.c_2> logger;
    public final Provider<pz.f_2> workContext;

    public ApiRequestProvider(dagger.internal.Provider logger, dagger.internal.Provider workContext) {
        this.logger = logger;
        this.workContext = workContext;
    }

    @Override
    public final Object get() {
        iu.c_2 logger = this.logger.get();
        pz.f_2 workContext = this.workContext.get();
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(workContext, "workContext");
        String endpoint = d0_2.f;
        pu.m_2 executor = new pu.m_2(workContext, logger, 14);
        return new nx.d_2(executor, endpoint);
    }
}
