/*
 * A RecyclerView view holder that also carries a cache handle for a wrapped item; the handle is
 * null until setHandle stores one.
 */
package com.galratec.main.fetcher.viewholder;

import app.thumbnails.CacheHandle;

import app.runtime.Wrapper;

import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

public class AnimatedViewHolder<T> extends RecyclerView.ViewHolder {
    public AnimatedViewHolder(View itemView) {
        super(itemView);
    }

    @Keep
    private CacheHandle<Wrapper<T>> handle;

    public final CacheHandle<Wrapper<T>> getHandle() {
        return this.handle;
    }

    public final void setHandle(CacheHandle<Wrapper<T>> v) {
        this.handle = v;
    }
}
