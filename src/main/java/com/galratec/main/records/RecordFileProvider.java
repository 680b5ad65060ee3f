package com.galratec.main.records;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.provider.OpenableColumns;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galratec.main.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves record files as content:// URIs to the apps a record is shared with. Its roots come
 * from res/xml/record_paths, which Paths also reads, so the URIs RecordFileResolver builds from
 * them are the ones this provider opens.
 */
public final class RecordFileProvider extends FileProvider {
    /** The columns a query of a record URI answers. */
    public static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    public RecordFileProvider() {
        super(R.xml.record_paths);
    }

    /**
     * The roots of one authority: root name to canonical directory.
     */
    public static final class PathStrategy {
        public final String authority;
        public final Map<String, File> roots = new HashMap<>();

        public PathStrategy(String authority) {
            this.authority = authority;
        }
    }

    public static final class Paths {
        private Paths() {
        }

        /**
         * Reads the roots in the way FileProvider reads them: each entry of record_paths names a
         * base directory and a path below it.
         */
        public static PathStrategy getStrategy(Context context, String authority) {
            PathStrategy strategy = new PathStrategy(authority);
            try (XmlResourceParser in = context.getResources().getXml(R.xml.record_paths)) {
                for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
                    File base = baseOf(context, in.getName());
                    if (base != null) {
                        String path = in.getAttributeValue(null, "path");
                        File root = path != null ? new File(base, path) : base;
                        strategy.roots.put(in.getAttributeValue(null, "name"), root.getCanonicalFile());
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to parse record_paths", e);
            }
            return strategy;
        }

        private static File baseOf(Context context, String tag) {
            switch (tag) {
                case "root-path":
                    return new File("/");
                case "files-path":
                    return context.getFilesDir();
                case "cache-path":
                    return context.getCacheDir();
                case "external-path":
                    return android.os.Environment.getExternalStorageDirectory();
                case "external-files-path": {
                    File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
                    return dirs.length > 0 ? dirs[0] : null;
                }
                case "external-cache-path": {
                    File[] dirs = ContextCompat.getExternalCacheDirs(context);
                    return dirs.length > 0 ? dirs[0] : null;
                }
                default:
                    return null;
            }
        }
    }
}
