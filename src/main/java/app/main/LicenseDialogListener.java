/*
 * Handles a tap in the library list dialog by building a detail view for the chosen LibraryEntry
 * and showing it in a new dialog. It fills name, website, info, developers, license name and
 * license text, and hides optional rows whose value is null. The license text comes from
 * License.readText. The detail dialog's button goes through ShowLicensesListener, which reopens
 * the list instead of returning straight to the activity.
 */
package app.main;

import com.galratec.main.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import display.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LicenseDialogListener implements DialogInterface.OnClickListener {
    public final List entries;
    public final Activity context;

    public LicenseDialogListener(final ArrayList entries, final Activity context) {
        this.entries = entries;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        try {
            final List entries = this.entries;
            Intrinsics.checkNotNullParameter(entries, "$entries");
            final Activity context = this.context;
            Intrinsics.checkNotNullParameter(context, "$context");
            // A detail view is built only for positions inside the entry list; any other value
            // leaves the click with no effect.
            if (i >= 0 && i < entries.size()) {
                final LibraryEntry entry = (LibraryEntry) entries.get(i);
                final View inflate = LayoutInflater.from(context).inflate(R.layout.library_detail, (ViewGroup) null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, with
                // an 8 dp margin on every side.
                final ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                final int c = DimensionUtils.dpToPx(context, 8);
                layoutParams.setMargins(c, c, c, c);
                inflate.setLayoutParams(layoutParams);
                // The inflated view is wrapped in a FrameLayout, so its FrameLayout margins have a
                // parent that applies them.
                final ViewGroup viewGroup = new FrameLayout(context);
                viewGroup.addView(inflate);
                ((TextView) inflate.findViewById(R.id.libraryName)).setText("Name:\n" + entry.name);
                LicensesDialog.setRowText(inflate, R.id.libraryWebsite, "Website", entry.website);
                LicensesDialog.setRowText(inflate, R.id.libraryInfo, "Info", entry.info);
                String developersText = null;
                final List<Developer> developers = entry.developers;
                if (developers != null) {
                    // One developer per line, followed by the website when known
                    final StringBuilder builder = new StringBuilder();
                    builder.append("");
                    int count = 0;
                    // count puts a newline before every developer but the first. For example,
                    // developers X with url U and then Y give "X - U\nY".
                    for (Object o : developers) {
                        if (++count > 1) {
                            builder.append("\n");
                        }
                        final Developer developer = (Developer) o;
                        final String url = developer.url;
                        String suffix;
                        // concat never returns null, so the empty suffix is used only when url is
                        // null.
                        if (url == null || (suffix = " - ".concat(url)) == null) {
                            suffix = "";
                        }
                        builder.append(developer.name + suffix);
                    }
                    builder.append("");
                    developersText = builder.toString();
                }
                // An entry without a developers list passes null here, which hides the row.
                LicensesDialog.setRowText(inflate, R.id.libraryDevelopers, "Developers", developersText);
                ((TextView) inflate.findViewById(R.id.libraryLicenseName)).setText("License Name:\n" + entry.license.getName());
                String s;
                // When a license header exists, it is placed before the license text, with a blank
                // line between them.
                if ((s = entry.licenseHeader) != null) {
                    final String concat = s.concat("\n\n");
                    s = concat;
                    if (concat == null) {
                        s = "";
                    }
                }
                else {
                    s = "";
                }
                final StringBuilder sb = new StringBuilder();
                sb.append(s);
                // For asset licenses, readText may throw IOException. The catch below lets it
                // leave onClick unwrapped, since onClick cannot declare it.
                sb.append(entry.license.readText(context));
                final String string = sb.toString();
                ((TextView) inflate.findViewById(R.id.libraryLicenseText)).setText("License:\n" + string);
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setView(viewGroup);
                builder.setNegativeButton(R.string.ok, new ShowLicensesListener(context));
                builder.create().show();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
