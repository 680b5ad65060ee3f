/*
 * Resolves the record's file URI with RecordFileResolver and passes it to IntentUtils.shareAudio
 * with the record's name and true as the last flag; it differs from SaveItemListener only in that
 * flag.
 */
package app.recorder;

import android.net.Uri;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.main.UiEnvironment;
import app.recording.RecordFileResolver;
import app.review.IntentUtils;

import service.records.Record;

public final class ShareItemListener implements MenuItem.OnMenuItemClickListener {
    public final RecordsController screen;
    public final Record item;

    public ShareItemListener(RecordsController screen, Record item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        RecordsController screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        UiEnvironment environment = screen.environment;
        Record item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(it, "it");
        Uri uri;
        // A failure while resolving is logged and leaves the URI null, so shareAudio is not
        // called; the click is reported handled either way.
        try {
            uri = (new RecordFileResolver(environment.activity, item)).getRecordUri();
        } catch (Throwable t) {
            t.printStackTrace();
            uri = null;
        }
        if (uri != null) {
            IntentUtils.shareAudio(environment.activity, uri, item.name, true);
        }

        return true;
    }

}
