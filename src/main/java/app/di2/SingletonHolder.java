package app.di2;

public final class SingletonHolder {
    public final AppComponent singletonComponent;

    public SingletonHolder(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }
}
