package service.records;

import kotlin.Unit;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import events.RecordsChangedTask;

/**
 * Removes one record entirely. It deletes the record's directory tree under both internal and
 * external app storage, then the database row, and finally posts a RecordsChangedTask to the
 * manager's scheduler. File errors are printed and skipped, so the row is deleted even when files
 * remain.
 */
public final class DeleteRecordAction extends Lambda implements Function1 {
    
    public final RecordManager manager;
    public final long recordId;

    public DeleteRecordAction(RecordManager manager, long recordId) {
        super(1);
        this.manager = manager;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        RecordManager manager = this.manager;
        long id = this.recordId;

        Context context = manager.service;
        Intrinsics.checkNotNullParameter(context, "context");

        File internalFile;
        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                File recordsDir = new File(filesDir, "records");
                // For id 42 this is <filesDir>/records/42; the path is built whether or not it
                // exists.
                internalFile = new File(recordsDir, String.valueOf(id));
            } else {
                internalFile = null;
            } 
        } catch (Throwable e) {
            e.printStackTrace();
            internalFile = null;
        } 
        File externalFile;
        try {
            // When external storage is unavailable the root is null and only the internal tree is
            // handled.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File recordsDir = new File(externalFilesDir, "records");
                externalFile = new File(recordsDir, String.valueOf(id));
            } else {
                externalFile = null;
            } 
        } catch (Throwable e) {
            e.printStackTrace();
            externalFile = null;
        } 
        for (File root : Arrays.asList(new File[] { internalFile, externalFile })) {
            if (root != null) {
                try
                {
                    // Bottom-up order visits children before their directory, so each directory is
                    // already empty when its own delete runs; File.delete fails on a non-empty
                    // directory.
                    FileTreeWalk walker = FilesKt.walkBottomUp(root);
                    
                    Iterator<File> walk = walker.iterator();

                    // Deletes every file of the tree, also after a failed delete
                    walkLoop: while (true) {
                        boolean success = true;
                        while (walk.hasNext()) {
                            File nextFile = (File) walk.next();
                            // A file that no longer exists counts as a success. delete() is
                            // evaluated first, so it still runs after success has turned false.
                            if ((nextFile.delete() || !nextFile.exists()) && success) {
                                continue walkLoop;
                            }
                            success = false;
                        }
                        break;
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                } 
            } 
        } 

        SQLiteDatabase db = database.getWritableDatabase();
        String whereClause = AudioServiceDatabase.COLUMN_ID + " = ?";
        String[] whereArgs = { String.valueOf(id) };
        // This runs after the file removal and regardless of its outcome; an id with no row
        // deletes nothing.
        db.delete("records", whereClause, whereArgs);

        RecordsChangedTask action = new RecordsChangedTask(1, manager);
        manager.executor.post(action);
        return Unit.INSTANCE;
    }
}
