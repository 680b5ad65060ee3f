/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package l1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Background executors. */
public class c_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;
}
