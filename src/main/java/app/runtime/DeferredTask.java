package app.runtime;

import fonts.FontFile;

import metadata.MetadataReader;

import trace.Tracing;

import typeface.TypefaceFactory;

import typeface.TypefaceFiles;

import util.Checks;

import android.content.Context;
import android.graphics.Typeface;

import java.nio.MappedByteBuffer;

/**
 * Runnable whose work depends on kind: 0 queues the delayed recheck of a HandlerState ticker, any
 * other value treats target as a font loader and builds emoji metadata from it.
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
                Checks.checkParameterNotNull(handlerState, "this$0");
                StateTask recheckTask = new StateTask(0, handlerState);
                // The StateTask may post a new DeferredTask(0), so the two keep each other running
                // while the ticker stays CAUGHT.
                handlerState.handler.postDelayed(recheckTask, handlerState.delayMillis);
                break;
            }

            default: {
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) target;
                synchronized (loader.d) {
                    // With no listener set there is nobody to report to, so the fetch is skipped.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontFile result = loader.d();
                    int resultCode = result.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero code, 2 included, is thrown and reported through listener.a
                    // below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    androidx.emoji2.text.l_2 repository = null;

                    try {
                        Tracing.Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        androidx.emoji2.text.k_2.a_2 helper = loader.c;
                        // getClass() throws NullPointerException when c is null, and the catch
                        // turns that into a failure report.
                        helper.getClass();
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, new FontFile[]{result}, 0);
                        MappedByteBuffer buffer = TypefaceFiles.mapFile(loader.a, result.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Tracing.Impl.beginSection("EmojiCompat.MetadataRepo.create");
                            repository = new androidx.emoji2.text.l_2(typeface, MetadataReader.read(buffer));
                        } finally {
                            // Sections close in finally so begin and end stay paired even when
                            // reading the metadata throws.
                            Tracing.Impl.endSection();
                        }
                    } finally {
                        Tracing.Impl.endSection();
                    }

                    // h is read again under d because loading ran without holding the lock.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 listener = loader.h;
                        if (listener != null) {
                            listener.b(repository);
                        }
                    }

                    loader.b();

                } catch (Throwable e) {
                    // Errors as well as exceptions end here, so the listener hears about every
                    // failure.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 listener = loader.h;
                        if (listener != null) {
                            listener.a(e);
                        }
                    }

                    loader.b();
                    return;
                }
            }
        }
    }
}
