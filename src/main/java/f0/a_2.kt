/*
 * Wraps a k_2 manager in ListenableFuture-returning calls. b, c and d each start an async
 * coroutine on Dispatchers.Default, and the Deferred passed to P_2.a gives the future. a, e and f
 * throw NullPointerException on every call without touching the manager.
 */
package f0

import android.net.Uri
import android.view.InputEvent
import h0.k_2
import h0.l_2
import h0.m_2
import kotlinx.coroutines.CoroutineScope
import N3.P_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.google.common.util.concurrent.ListenableFuture

abstract class a_2 {

    /**
     * The constructor takes k_2.a_2 but stores it as k_2, so k_2.a_2 must be a subtype of k_2.
     */
    class a_3(manager: k_2.a_2) : a_2() {
        val a: k_2 = manager

        fun a(deletionRequest: h0.a_2): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun b(): ListenableFuture<Int> {
            // b, c and d each defer one call on manager a inside the async block. c and d
            // return Unit whatever the manager returns.
            return P_2.a(
                CoroutineScope(
                    Dispatchers.Default
                ).async { this@a_3.a.a() })
        }

        fun c(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> {
            return P_2.a(
                CoroutineScope(
                    Dispatchers.Default
                ).async { this@a_3.a.b(attributionSource, event); Unit })
        }

        fun d(trigger: Uri): ListenableFuture<Unit> {
            return P_2.a(
                CoroutineScope(
                    Dispatchers.Default
                ).async { this@a_3.a.c(trigger); Unit })
        }

        fun e(request: l_2): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun f(request: m_2): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }
}
