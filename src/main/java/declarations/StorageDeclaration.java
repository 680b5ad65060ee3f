package declarations;

import service.records.Record;

import persistence.StateDeclaration;

/**
 * Where new records are stored: internal or external app storage.
 */
public final class StorageDeclaration extends StateDeclaration<Record.StorageType> {
    public static final StorageDeclaration INSTANCE = new StorageDeclaration();

    private StorageDeclaration() {
        super(4, StorageTypeCoder.INSTANCE);
    }
}
