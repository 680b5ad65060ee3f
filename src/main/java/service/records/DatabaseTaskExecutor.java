/*
 * Holds the single named executor on which RecordManager.runDatabaseTask queues database work.
 */
package service.records;

import concurrent.NamedExecutor;

public final class DatabaseTaskExecutor {
    
    public static final NamedExecutor executor = new NamedExecutor("SavingService_DatabaseTasksExecutor");
}
