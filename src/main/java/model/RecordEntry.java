package model;

import app.recording.RecordFileResolver;

import service.records.Record;
import service.records.RecordManager;

/**
 * The record a recording writes, with the manager that marks it and the resolver of its file.
 */
public final class RecordEntry {
    public final RecordManager manager;
    public final Record record;
    public final RecordFileResolver resolver;

    public RecordEntry(RecordManager manager, Record record) {
        this.manager = manager;
        this.record = record;
        this.resolver = new RecordFileResolver(manager.service, record);
    }
}
