/*
 * Factory that returns a new PlainInstance on each get call; SingletonHolder keeps one shared
 * factory instance.
 */
package app.di;

import inject.Factory;

public final class NewInstanceFactory implements Factory {

    public static final class SingletonHolder {
        public static final NewInstanceFactory instance = new NewInstanceFactory();
    }

    @Override
    public final Object get() {
        return new PlainInstance();
    }
}
