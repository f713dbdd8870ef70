package kw;

public final class i_2 implements jz.d_2 {

    @Override
    public final Object get() {
        return new h_2();
    }

    // Holds the shared instance of this factory.
    public static final class a_2 {
        public static final i_2 a = new i_2();
    }
}
