package f0

import android.net.Uri
import android.view.InputEvent
import h0.k_2
import h0.l_2
import h0.m_2
import N3.D_2
import N3.P_2
import N3.Q_2

abstract class a_2 {

    class a_3(manager: k_2.a_2) : a_2() {
        val a: k_2 = manager

        fun a(deletionRequest: h0.a_2): G2.a_2<Unit> {
            throw NullPointerException()
        }

        fun b(): G2.a_2<Int> {
            // b, c and d each defer one call on manager a inside the L3.d_2.d block. c and d
            // return Unit whatever the manager returns.
            return P_2.a(
                L3.d_2.d(
                    D_2.a(Q_2.a)
                ) { this@a_3.a.a() })
        }

        fun c(attributionSource: Uri, event: InputEvent?): G2.a_2<Unit> {
            return P_2.a(
                L3.d_2.d(
                    D_2.a(Q_2.a)
                ) { this@a_3.a.b(attributionSource, event); Unit })
        }

        fun d(trigger: Uri): G2.a_2<Unit> {
            return P_2.a(
                L3.d_2.d(
                    D_2.a(Q_2.a)
                ) { this@a_3.a.c(trigger); Unit })
        }

        fun e(request: l_2): G2.a_2<Unit> {
            throw NullPointerException()
        }

        fun f(request: m_2): G2.a_2<Unit> {
            throw NullPointerException()
        }
    }
}
