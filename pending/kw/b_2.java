/*
 * Provider that builds an a_2 from five injected providers: a config, a repository, a map keyed by
 * StripeIntent.a_2 subclasses, an enabled flag and a Context.
 */
package kw;

import android.content.Context;

import com.stripe.android.model.StripeIntent;

import java.util.Map;

public final class b_2 implements jz.d_2 {
    public final kz.a_2<c_2> a;
    public final kz.a_2<m_2> b;
    public final kz.a_2<Map<Class<? extends StripeIntent.a_2>, d_2<StripeIntent>>> c;
    public final kz.a_2<Boolean> d;
    public final kz.a_2<Context> e;

    public b_2(jz.g_2 configProvider, jz.g_2 repositoryProvider, jz.f_2 analyticsFactoriesProvider, jz.e_2 enabledProvider, jz.e_2 contextProvider) {
        this.a = configProvider;
        this.b = repositoryProvider;
        this.c = analyticsFactoriesProvider;
        this.d = enabledProvider;
        this.e = contextProvider;
    }

    @Override
    public final Object get() {
        c_2 config = this.a.get();
        m_2 repository = this.b.get();
        Map<Class<? extends StripeIntent.a_2>, d_2<StripeIntent>> map = this.c.get();
        // Auto-unboxing: a null Boolean from the provider would throw NullPointerException here.
        boolean enabled = this.d.get().booleanValue();
        Context context = this.e.get();
        // Nothing is cached, so each get() reads all five providers again and returns a new a_2.
        return new a_2(config, repository, map, enabled, context);
    }
}
