/*
 * Supplies a license text stored under licenses/ in the app assets and keeps the last text read
 * behind a weak reference. readText returns the cached string while it is still reachable.
 * Otherwise it reads the whole asset as UTF-8, closes the reader and caches the result, so after
 * garbage collection a later call reads the file again.
 */
package app.main;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AssetLicense implements License {
    public final String name;
    public final String fileName;
    /**
     * Starts empty, so the first readText call always reads the asset.
     */
    public WeakReference<String> cachedText;

    public AssetLicense(final String name, final String fileName) {
        this.name = name;
        this.fileName = fileName;
        this.cachedText = new WeakReference<String>(null);
    }

    @Override
    public final String readText(final Activity activity) throws IOException {
        final String s = this.cachedText.get();
        if (s != null) {
            return s;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("licenses/");
        sb.append(this.fileName);
        final InputStream open = activity.getAssets().open(sb.toString());
        Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"licenses/$filename\")");
        final InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
        BufferedReader bufferedReader;
        // An InputStreamReader is never a BufferedReader, so this always takes the else branch and
        // wraps it in an 8192-char buffer.
        if ((Object) inputStreamReader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) (Object) inputStreamReader;
        }
        else {
            bufferedReader = new BufferedReader(inputStreamReader, 8192);
        }
        String h;
        try {
            h = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        this.cachedText = new WeakReference<String>(h);
        return h;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
