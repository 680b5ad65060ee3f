/*
 * Holds the record manager, a US-locale "yyyy-MM-dd HH:mm:ss" date format and a storage type. The
 * storage type can change: SessionListener overwrites it when the setting changes and then asks
 * the session to update.
 */
package app.recording;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import service.records.Record;
import service.records.RecordManager;

public final class RecordNameFormatter {
	// Constants
	public final RecordManager itemsBrowser;
	public final SimpleDateFormat dateFormat;

	// Mutables
	public Record.StorageType storageType;
	
	public RecordNameFormatter(RecordManager itemsBrowser, Record.StorageType storageType){
		Intrinsics.checkNotNullParameter(itemsBrowser, "itemsBrowser");
		Intrinsics.checkNotNullParameter(storageType, "storageType");
		
		this.itemsBrowser = itemsBrowser;
		this.storageType = storageType;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	}
}
