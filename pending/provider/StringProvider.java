/*
 * Provider that yields a String by invoking the wrapped Function0; both index branches check that
 * the function is non-null and cast its result to String, so a non-String result throws
 * ClassCastException.
 */
package provider;

import functions.Function0;
import inject.Provider;
import kotlinsupport.Intrinsics;

public final class StringProvider implements Provider {

    public final int index;
    public final Function0 source;

    public StringProvider(Function0 source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
       int index = this.index;
       Function0 source = this.source;
       switch(index) {
          case 0:
             Intrinsics.checkNotNullParameter(source, "$tmp0");
             return (String) source.invoke();
          default:
             int version = FallbackServiceImpl.version;
             Intrinsics.checkNotNullParameter(source, "$tmp0");
             return (String) source.invoke();
       }
    }
}
