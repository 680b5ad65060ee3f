/*
 * Static helpers for leaving the app: launching another installed app or offering its store page,
 * opening a store listing with a web fallback, and sharing an audio URI. launchOrInstall and
 * openMarketListing log a failed first launch attempt under the Share tag instead of throwing it.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galratec.main.R;

public final class IntentUtils {
    public static final void launchOrInstall(AppCompatActivity activity, String packageName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // A null launch intent means the package is not installed or has no launcher entry, so
            // control falls through to the install prompt.
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }
        } catch (Throwable e) {
            // Launch errors are swallowed here and also lead to the install prompt below.
            Log.w("Share", "Error while launching", e);
        }
        // The prompt's positive button opens the store listing through OpenMarketAction, and
        // cancel only closes the dialog.
        OpenMarketAction action = new OpenMarketAction(activity, packageName);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.app_not_installed);
        ActionConfirmListener onClickListener = new ActionConfirmListener(action);
        builder.setPositiveButton(R.string.ok, onClickListener);
        builder.setNegativeButton(R.string.cancel, new ShareCancelListener());
        builder.create().show();
    }

    public static final void openMarketListing(Activity context, String appPackageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        try {
            // The package name is appended to the market URI. Any failure, such as no activity
            // handling that URI, retries with the matching web store URL, and that second attempt
            // is not caught.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(appPackageName))));
        } catch (Throwable e) {
            Log.w("Share", "No market app, fallback to browser link", e);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(appPackageName))));
        }
    }

    public static final void shareAudio(AppCompatActivity context, Uri uri, String clipName, boolean withChooser) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clipName, "clipName");
        String[] mime = new String[]{"audio/*"};
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.putExtra("android.intent.extra.STREAM", uri);
        // The URI goes both in the stream extra and in the ClipData, so a receiver that reads
        // either one finds it.
        sharingIntent.setClipData(new ClipData(clipName, mime, new ClipData.Item(uri)));
        sharingIntent.addFlags(65);
        sharingIntent.setType("audio/*");
        // When withChooser is true, the intent is wrapped in a system chooser titled with the
        // share string; otherwise it is started directly.
        context.startActivity(withChooser ? Intent.createChooser(sharingIntent, context.getString(R.string.share)) : sharingIntent);
    }
}
