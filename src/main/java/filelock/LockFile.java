/*
 * Pairs a lock file named name plus ".lck" in a base directory with an in-process Lock shared by
 * every instance for the same absolute path, kept in a static registry. release closes the file
 * channel if one was set and then unlocks that ReentrantLock, so it must run on a thread that
 * holds it.
 */
package filelock;

import text.Strings;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockFile {
    public final File lockFile;
    public final Lock lock;
    public final boolean shared;
    public FileChannel channel;

    public LockFile(String name, File baseDir, boolean shared) {
        File f = new File(baseDir, Strings.concat(name, ".lck"));

        String path;
        Lock lock;
        Lock newLock;

        this.lockFile = f;

        path = f.getAbsolutePath();

        // One in-process lock per lock file path
        synchronized (lockRegistry) {
            lock = (Lock) lockRegistry.get(path);

            if (lock == null) {
                newLock = new ReentrantLock();
                lockRegistry.put(path, newLock);
                lock = newLock;
            }
        }

        this.lock = lock;
        this.shared = shared;
    }

    public final void release() {
        FileChannel ch;
        ch = this.channel;
        if (ch != null) {
            try {
                ch.close();
            } catch (IOException t) {}
        }
        lock.unlock();
    }

    /**
     * Maps absolute lock file paths to their locks; this class never removes entries, and access
     * is guarded by synchronizing on the map.
     */
    public static final HashMap lockRegistry = new HashMap<>();
}
