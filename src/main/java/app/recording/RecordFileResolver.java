/*
 * Locates a record's file at records/<recordId>/<filename> under the app's internal or external
 * files directory, depending on the record's storage type. It turns that file into a content URI
 * by finding the provider root that contains it, for the authority string given here. getRecordUri
 * needs getRecordFile to return a file and throws when it does not.
 */
package app.recording;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import com.galratec.main.records.RecordFileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import service.records.Record;

import util.UriUtils;

public final class RecordFileResolver {
	public final Context context;
	public final Record settings;
	
	public RecordFileResolver(ContextWrapper context, Record settings){
		Intrinsics.checkNotNullParameter(context, "context");
		
		this.context = context;
		this.settings = settings;
	}
	
	/**
	 * Returns null when the chosen base directory is unavailable; getExternalFilesDir can return
	 * null, for example when shared storage is not mounted.
	 */
	public File getRecordFile(){
		Record settings = this.settings;
		Context ctx = context;
		
		final File r;
		{
			File tmp;
			if (settings.info.storageType == Record.StorageType.INTERNAL){
				tmp = ctx.getFilesDir();
			} else {
				tmp = ctx.getExternalFilesDir(null);
			}
			File t1, t2;
			if (tmp != null) {
				t1 = new File(tmp, "records");
				t2 = new File(t1, String.valueOf(settings.recordId));
			} else {
				t2 = null;
			}
			if (t2 != null) {
				r = new File(t2, settings.info.filename);
			} else {
				r = null;
			}
		}
		return r;
	}
	
	public Uri getRecordUri(){
		File file = getRecordFile();
		// A null file here throws a NullPointerException instead of producing a URI.
		Intrinsics.checkNotNull(file);
		Context ctx = context;
		Intrinsics.checkNotNullParameter(ctx, "context");
		
		String[] columns = RecordFileProvider.COLUMNS;
		
		RecordFileProvider.PathStrategy info = RecordFileProvider.Paths.getStrategy(ctx, "com.galratec.audio.recorder.recordprovider");
		
		String absolutePath;
		try {
			// The canonical path resolves links and ".." so the prefix test below compares real
			// paths; an IOException becomes IllegalArgumentException.
			absolutePath = file.getCanonicalPath();
			Intrinsics.checkNotNullExpressionValue(absolutePath, "{\n\t\t\t\tfile.canonicalPath\n\t\t\t}");
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
		}
		
		// Pick the longest configured root that contains the file
		Map.Entry targetRoot = null;
		Iterator iterator = info.roots.entrySet().iterator();
		
		String rootPath;
		while(iterator.hasNext()) {
			Map.Entry root = (Map.Entry) iterator.next();
			rootPath = ((File) root.getValue()).getPath();
			Intrinsics.checkNotNullExpressionValue(rootPath, "rootPath");
			if (absolutePath.startsWith(rootPath)) {
				if (targetRoot != null) {
					String targetPath = ((File) targetRoot.getValue()).getPath();
					// The longest matching root wins and ties keep the first one found: with roots
					// /data/files and /data/files/records, a file under records picks the second.
					if (rootPath.length() <= targetPath.length()) {
						continue;
					}
				}
				
				targetRoot = root;
			}
		}
		if (targetRoot == null) {
			String message = "Failed to find configured root that contains " + absolutePath;
			throw new IllegalArgumentException(message.toString());
		} else {
			String uri = "content";
			
			rootPath = ((File) targetRoot.getValue()).getPath();
			Intrinsics.checkNotNullExpressionValue(rootPath, "rootPath");
			boolean hadTrailing = rootPath.endsWith("/");
			// Strips the root and its separator: root "/data/files" and file
			// "/data/files/records/7/a.wav" leave "records/7/a.wav".
			String rest = absolutePath.substring(!hadTrailing ? rootPath.length() + 1 : rootPath.length());
			Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
			String encodedPath = UriUtils.concat(Uri.encode((String) targetRoot.getKey()), "/", Uri.encode(rest, "/"));
			Uri.Builder builder = new Uri.Builder();
			builder = builder.scheme(uri);
			builder = builder.authority(info.authority);
			builder = builder.encodedPath(encodedPath);
			
			return builder.build();
		}
	}
}
