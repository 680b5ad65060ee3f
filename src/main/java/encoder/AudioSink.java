package encoder;

import java.io.IOException;

/**
 * Destinació on s'escriuen les dades d'àudio.
 */
public interface AudioSink {

    /**
     * Indica si s'ha arribat al final de la sortida.
     */
    boolean isFinished();

    /**
     * Escriu dades i retorna el nombre de bytes acceptats.
     */
    int write(byte[] data, int offset, int length);

    /**
     * After finish, writes accept no further data; release then closes the output.
     */
    void finish();

    long getBytesWritten();

    void release() throws IOException;

    void start();
}
