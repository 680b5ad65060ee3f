/*
 * Hub callbacks that arm the fetcher's delivery, and with it a new count request, whenever the hub
 * reports that it started or updated.
 */
package app.thumbnails;

import app.context.HubCallbacks;

public final class FetcherLifecycle extends HubCallbacks {
    public final ThumbnailFetcher fetcher;

    public FetcherLifecycle(ThumbnailFetcher fetcher) {
        super(0);
        this.fetcher = fetcher;
    }

    @Override
    public final void onStarted() {
        fetcher.armDelivery();
    }

    @Override
    public final void onUpdated() {
        fetcher.armDelivery();
    }
}
