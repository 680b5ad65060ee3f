package service.records;

public final class CallbackWrapper extends G3.j_2 implements F3.l_2 {
    
    public final F3.l_2<AudioServiceDatabase, v3.f_2> block;

    public CallbackWrapper(F3.l_2<? super AudioServiceDatabase, v3.f_2> block) {
        super(1);
        this.block = (F3.l_2<AudioServiceDatabase, v3.f_2>) block;
    }

    /**
     * The argument is cast to AudioServiceDatabase, so any other type throws ClassCastException
     * before block runs.
     */
    @Override
    public final Object c(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        G3.i_2.e(database, "it");
        this.block.c(database);
        return v3.f_2.a;
    }
}
