package app.audio.player;

/**
 * A block of silence: f bytes of zeros in g.
 */
public final class SilenceBlock {
    public int f;
    public byte[] g;

    public SilenceBlock(int size) {
        this.f = size;
        this.g = new byte[size];
    }
}
