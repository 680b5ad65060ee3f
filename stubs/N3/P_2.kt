/* A plain stand-in of the ad services library's coroutine adapter (privacy sandbox) for this build. */
package N3

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/** asListenableFuture: not available in this build. */
object P_2 {
    @JvmStatic
    fun <T> a(deferred: Deferred<T>): ListenableFuture<T> {
        throw UnsupportedOperationException("Ad services are not part of this build")
    }
}
