/*
 * Implements gv.d_2 by reading the fields a, b, c and d of a z2.c_2 as Providers for the
 * configuration, presenter, payment options and logger. It then builds an nv.d_2 with the given
 * v_2. Each a() call queries all four providers again.
 */
package payment.sheet.di;

import javax.inject.Provider;

import nv.v_2;

public final class SessionFactory implements gv.d_2 {
    public final z2.c_2 sessionProvider;

    public SessionFactory(z2.c_2 sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final nv.d_2 a(v_2 actionProvider) {
        z2.c_2 sessionProvider = this.sessionProvider;
        dv.b_2 configuration = (dv.b_2) ((Provider) sessionProvider.a).get();
        ev.e_2 presenter = (ev.e_2) ((Provider) sessionProvider.b).get();
        fv.e_2 paymentOptions = (fv.e_2) ((Provider) sessionProvider.c).get();
        iu.c_2 logger = (iu.c_2) ((Provider) sessionProvider.d).get();
        return new nv.d_2(actionProvider, configuration, presenter, paymentOptions, logger);
    }
}
