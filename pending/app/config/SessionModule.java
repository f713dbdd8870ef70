/*
 * Factory method that null-checks its module argument and returns a new a_2.
 */
package app.config;

import f4.a_2;

public final class SessionModule implements jz.d_2 {
    public static a_2 provideFactory(SessionBindingsModule module) {
        module.getClass();
        return new a_2();
    }
}
