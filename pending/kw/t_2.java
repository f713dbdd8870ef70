/*
 * Provider that builds an s_2 from nine injected sources plus a tenth, fixed source for a j_2
 * holder. The sources are a mapping function, a request executor, a
 * PaymentAnalyticsRequestFactory, an enabled flag, a repository, a String-to-String metadata map,
 * a yz.a_2 of String, a logging flag and a cw.a_2. Each get() resolves all ten in field order and
 * passes them to s_2's constructor, so every call returns a new s_2.
 */
package kw;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Map;

import yz.Function1;

public final class t_2 implements jz.d_2 {
    public final kz.a_2<Function1<vy.o_2, au.m_2>> a;
    public final kz.a_2<pu.c_2> b;
    public final kz.a_2<PaymentAnalyticsRequestFactory> c;
    public final kz.a_2<Boolean> d;
    public final kz.a_2<pz.f_2> e;
    public final kz.a_2<Map<String, String>> f;
    public final kz.a_2<yz.a_2<String>> g;
    public final kz.a_2<Boolean> h;
    public final kz.a_2<cw.a_2> i;
    public final kz.a_2<j_2> j;

    public t_2(jz.g_2 mapperProvider, jz.g_2 requestExecutorProvider, jz.g_2 requestFactoryProvider, jz.g_2 enabledProvider,
               jz.g_2 repositoryProvider, jz.e_2 metadataProvider, jz.g_2 publishableKeyProvider,
               jz.g_2 loggingEnabledProvider, jz.g_2 cacheProvider) {
        // The holder source is not a constructor parameter: every t_2 uses the same i_2.a_2.a.
        i_2 holderFactory = i_2.a_2.a;
        this.a = mapperProvider;
        this.b = requestExecutorProvider;
        this.c = requestFactoryProvider;
        this.d = enabledProvider;
        this.e = repositoryProvider;
        this.f = metadataProvider;
        this.g = publishableKeyProvider;
        this.h = loggingEnabledProvider;
        this.i = cacheProvider;
        // The cast through raw kz.a_2 is unchecked, so a source that yields something other than a
        // j_2 fails only at the assignment in get(), with ClassCastException.
        this.j = (kz.a_2<j_2>) (kz.a_2) holderFactory;
    }

    @Override
    public final Object get() {
        Function1<vy.o_2, au.m_2> mapper = a.get();
        pu.c_2 requestExecutor = b.get();
        PaymentAnalyticsRequestFactory requestFactory = c.get();
        // Unboxing of the Boolean; a null value would throw NullPointerException.
        boolean enabled = d.get();
        pz.f_2 repository = e.get();
        Map<String, String> metadata = f.get();
        yz.a_2<String> publishableKey = g.get();
        boolean loggingEnabled = h.get();
        cw.a_2 cache = i.get();
        j_2 holder = j.get();
        return new s_2(mapper, requestExecutor, requestFactory, enabled, repository, metadata, publishableKey, loggingEnabled, cache, holder);
    }
}
