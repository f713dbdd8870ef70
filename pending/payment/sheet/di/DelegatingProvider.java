/*
 * Provider that forwards get() to the a() method of its r_2 delegate, resolving the value on each
 * call rather than at construction.
 */
package payment.sheet.di;

import javax.inject.Provider;

import app.di.r_2;

public final class DelegatingProvider implements Provider {
    public final int kind;
    public final r_2 delegate;

    public DelegatingProvider(r_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        r_2 delegate = this.delegate;
        // Both branches make the same call, so any kind value gives the same result.
        switch (kind) {
            case 0:
                return delegate.a();
            default:
                return delegate.a();
        }
    }
}
