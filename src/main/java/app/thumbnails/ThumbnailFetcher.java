/*
 * Loads records for thumbnail handles through a PlaybackHub. requestLoad queues a RecordItemAction
 * for the handle's position. Its callback finds the live handle for that position and, when the
 * record differs from what the handle holds, queues an ImageFetchTask on the UI data's serial
 * executor, which posts the record back to the handler.
 */
package app.thumbnails;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.UiEnvironment;
import app.playback.bridge.PlaybackHub;
import app.playback.bridge.RecordItemAction;
import app.runtime.Wrapper;
import executors.SerialExecutor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import service.records.Record;
import kotlin.Unit;

import java.lang.ref.WeakReference;

public final class ThumbnailFetcher extends ImageFetcher<Record> {
    public final PlaybackHub requestQueue;

    public ThumbnailFetcher(UiEnvironment env, CallbackBridge callbacks, LinearLayoutManager layoutManager) {
        super(env, callbacks, layoutManager);
        Intrinsics.checkNotNullParameter(env, "env");

        // Registering FetcherLifecycle returns the hub used for the requests; later start and
        // update events arm delivery.
        this.requestQueue = (PlaybackHub) env.getAudioState().register(new FetcherLifecycle(this));

        // Arms right away when the audio state is already bound, and not only from the lifecycle
        // callbacks.
        if (env.getAudioState().bound) {
            armDelivery();
        }
    }

    @Override
    public final void requestLoad(CacheHandle<Wrapper<Record>> handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");

        final class LoadAction extends Lambda implements Function2 {
            public LoadAction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                int position = ((Number) obj).intValue();
                final Record record = (Record) obj2;
                ThumbnailFetcher fetcher = ThumbnailFetcher.this;
                // The handle is looked up again by position when the result arrives. The same weak
                // reference goes to the fetch task, which treats a handle collected by then as
                // cancelled.
                WeakReference<CacheHandle<Wrapper<Record>>> reference = fetcher.handleCache.handles.get(position);
                CacheHandle<Wrapper<Record>> h;
                if (reference != null) {
                    h = reference.get();
                } else {
                    h = null;
                }

                if (h != null && !isSamePayload(h, record)) {
                    UiEnvironment env = fetcher.env;
                    env.uiData.reserve(1024);
                    ImageFetchTask command = new ImageFetchTask(reference, position, fetcher, record);
                    ((SerialExecutor) env.uiData.executor).execute(command);
                }
                return Unit.INSTANCE;
            }
        }

        LoadAction action = new LoadAction();

        PlaybackHub hub = this.requestQueue;
        hub.getClass();
        RecordItemAction item = new RecordItemAction(handle.position, hub, action);
        hub.hub.enqueueTask(item);
    }
}
