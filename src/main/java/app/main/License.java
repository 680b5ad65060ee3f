/*
 * Contract for a named license whose text is produced on demand from an activity.
 */
package app.main;

import android.app.Activity;

import java.io.IOException;

public interface License {
    public String readText(final Activity p0) throws IOException;

    public String getName();
}
