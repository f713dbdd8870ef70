/*
 * Provider that assembles an m_2 from eight injected sources. These are two functions mapping
 * vy.o_2 values, a request executor, a PaymentAnalyticsRequestFactory, a repository, a yz.a_2 of
 * String and two Boolean flags. Each get() resolves every source in field order and hands the
 * values straight to m_2's constructor, so each call yields a fresh m_2.
 */
package kw;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import yz.Function1;

public final class n_2 implements jz.d_2 {
    public final kz.a_2<Function1<vy.o_2, au.m_2>> a;
    public final kz.a_2<Function1<vy.o_2, com.stripe.android.a_2>> b;
    public final kz.a_2<pu.c_2> c;
    public final kz.a_2<PaymentAnalyticsRequestFactory> d;
    public final kz.a_2<Boolean> e;
    public final kz.a_2<pz.f_2> f;
    public final kz.a_2<yz.a_2<String>> g;
    public final kz.a_2<Boolean> h;

    /**
     * All parameters are stored as is; only the last is typed jz.e_2 rather than jz.g_2, and every
     * one must also be a kz.a_2 to fit its field.
     */
    public n_2(jz.g_2 mapperProvider, jz.g_2 analyticsMapperProvider, jz.g_2 requestExecutorProvider, jz.g_2 requestFactoryProvider, jz.g_2 enabledProvider,
               jz.g_2 repositoryProvider, jz.g_2 publishableKeyProvider,
               jz.e_2 loggingEnabledProvider) {
        this.a = mapperProvider;
        this.b = analyticsMapperProvider;
        this.c = requestExecutorProvider;
        this.d = requestFactoryProvider;
        this.e = enabledProvider;
        this.f = repositoryProvider;
        this.g = publishableKeyProvider;
        this.h = loggingEnabledProvider;
    }

    @Override
    public final Object get() {
        Function1<vy.o_2, au.m_2> mapper = a.get();
        Function1<vy.o_2, com.stripe.android.a_2> analyticsMapper = b.get();
        pu.c_2 requestExecutor = c.get();
        PaymentAnalyticsRequestFactory requestFactory = d.get();
        // Unboxed here and again for loggingEnabled; a null from either provider throws
        // NullPointerException before m_2 is built.
        boolean enabled = e.get();
        pz.f_2 repository = f.get();
        yz.a_2<String> publishableKey = g.get();
        boolean loggingEnabled = h.get();
        // The argument order mirrors the field order a to h, which must line up with m_2's
        // constructor parameters.
        return new m_2(mapper, analyticsMapper, requestExecutor, requestFactory, enabled, repository, publishableKey, loggingEnabled);
    }
}
