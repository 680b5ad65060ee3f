/*
 * A Runnable that does one of two jobs, chosen by kind. Kind 0 schedules a StateTask recheck of a
 * HandlerState after its delay. Any other kind treats the target as an emoji2 font metadata
 * loader, reached by reflection on its private fields and methods. It fetches font info, builds a
 * typeface, memory-maps the font file and creates a MetadataRepo. It then reports success or
 * failure to the loader's callback under the loader's lock and finally calls cleanUp.
 */
package app.runtime;

import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import androidx.emoji2.text.MetadataRepo;

import androidx.core.os.TraceCompat;

import androidx.core.graphics.TypefaceCompat;

import androidx.core.graphics.TypefaceCompatUtil;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * kind and target are fixed at construction, and target's type must match kind or the cast in run
 * throws ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HandlerState handlerState = (HandlerState) target;
                Intrinsics.checkNotNullParameter(handlerState, "this$0");
                StateTask recheckTask = new StateTask(0, handlerState);
                // Posting the StateTask after delayMillis forms the tick loop, since StateTask
                // posts a new DeferredTask(0) each time it finds the state CAUGHT.
                handlerState.handler.postDelayed(recheckTask, handlerState.delayMillis);
                break;
            }

            default: {
                Object loader = target;
                // Returns early when mCallback is null, so no font work is done when there is no
                // one to notify.
                synchronized (loaderField(loader, "mLock")) {
                    if (loaderField(loader, "mCallback") == null) {
                        return;
                    }
                }
                try {
                    // A null result would make getResultCode throw NullPointerException, which the
                    // catch below reports as a failure.
                    FontInfo result = (FontInfo) callLoader(loader, "retrieveFontInfo");
                    int resultCode = result.getResultCode();
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loaderField(loader, "mLock")) {
                        }
                    }
                    // Any code but OK, FONT_UNAVAILABLE included, is thrown and reported through the callback's
                    // onFailed below.
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        // For example, a result code of 1 produces the message "fetchFonts result
                        // is not OK. (1)".
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    // Set only by MetadataRepo.create; if anything throws first, control jumps to
                    // the catch and onLoaded is not called.
                    MetadataRepo repository = null;

                    try {
                        // Two nested trace sections, each closed by its own finally, so they stay
                        // balanced even when building the typeface or the repo throws.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = (Context) loaderField(loader, "mContext");
                        Object helper = loaderField(loader, "mFontProviderHelper");
                        // getClass() throws NullPointerException when helper is null, and the catch
                        // turns that into a failure report.
                        helper.getClass();
                        // Builds the typeface from just the one fetched font, with no cancellation
                        // signal and style 0.
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontInfo[]{result}, 0);
                        // Maps the font file behind the result's URI into a ByteBuffer that
                        // MetadataRepo.create parses alongside the typeface.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(context, null, result.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            repository = MetadataRepo.create(typeface, buffer);
                        } finally {
                            TraceCompat.endSection();
                        }
                    } finally {
                        TraceCompat.endSection();
                    }

                    // mCallback is read again under mLock because loading ran without holding the lock.
                    synchronized (loaderField(loader, "mLock")) {
                        EmojiCompat.MetadataRepoLoaderCallback listener = (EmojiCompat.MetadataRepoLoaderCallback) loaderField(loader, "mCallback");
                        if (listener != null) {
                            listener.onLoaded(repository);
                        }
                    }

                    // cleanUp runs outside the lock, after the callback has been told.
                    callLoader(loader, "cleanUp");

                } catch (Throwable e) {
                    // Reached by any Throwable in the try, including reflection errors and the
                    // non-OK result above; the callback gets onFailed and cleanUp still runs.
                    synchronized (loaderField(loader, "mLock")) {
                        EmojiCompat.MetadataRepoLoaderCallback listener = (EmojiCompat.MetadataRepoLoaderCallback) loaderField(loader, "mCallback");
                        if (listener != null) {
                            listener.onFailed(e);
                        }
                    }

                    callLoader(loader, "cleanUp");
                    return;
                }
            }
        }
    }

    /** Reads a field of the emoji font loader (FontRequestMetadataLoader), which emoji2 keeps private. */
    private static Object loaderField(Object loader, String name) {
        try {
            // getDeclaredField searches only the loader's own class, so a field inherited from a
            // superclass is not found.
            Field field = loader.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(loader);
        } catch (ReflectiveOperationException e) {
            // Checked reflection errors, such as a missing field, are rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Calls a private no-argument method of the emoji font loader. */
    private static Object callLoader(Object loader, String name) {
        try {
            // Like loaderField, this looks only at methods declared on the loader's own class.
            Method method = loader.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(loader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
