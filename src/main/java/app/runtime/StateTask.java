/*
 * A Runnable with two jobs, chosen by kind: kind 0 advances a HandlerState tick, and any other
 * kind refreshes an AudioServiceStub's channel states and then updates its player.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import service.audio.AudioServiceStub;

public final class StateTask implements Runnable {

    public final int kind;
    public final Object target;

    public StateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HandlerState handlerState = (HandlerState) target;
                Intrinsics.checkNotNullParameter(handlerState, "this$0");
                // CAUGHT means a tick was requested, so the state returns to ARMED, the task is
                // posted, and a DeferredTask(0) schedules the next check after the delay. Any
                // other state stops the loop at IDLE.
                if (handlerState.state == Ticker.State.CAUGHT) {
                    handlerState.state = Ticker.State.ARMED;
                    Handler handler = handlerState.handler;
                    handler.post(handlerState.task);
                    handler.post(new DeferredTask(0, handlerState));
                } else {
                    handlerState.state = Ticker.State.IDLE;
                }
                break;
            }

            default: {
                AudioServiceStub stub = (AudioServiceStub) target;
                Intrinsics.checkNotNullParameter(stub, "this$0");
                stub.channelStates.refresh();
                stub.player.update();
            }
        }
    }
}
