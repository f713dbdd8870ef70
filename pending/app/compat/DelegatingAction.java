/*
 * Adapts a CallbackTarget to the Callback interface, so each call() runs the delegate's handle()
 * once.
 */
package app.compat;

import callbacks.Callback;

public final class DelegatingAction implements Callback {

    public final CallbackTarget delegate;

    public DelegatingAction(CallbackTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void call() {
        delegate.handle();
    }
}
