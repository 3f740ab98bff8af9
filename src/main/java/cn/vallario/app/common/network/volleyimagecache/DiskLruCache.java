/*
 * Keeps cache values as files and an in-memory map of entries. open checks the arguments and the
 * version file, wiping the directory on a mismatch. It then rebuilds the map from the file listing
 * and trims to size. get opens one stream per value and touches the files' times. Writers call
 * edit, then newOutputStream per value, then commit or abort; completeEdit renames temporary
 * files, updates mSize and trims again. All public operations synchronize on the cache, and mSize
 * and mEntries are shared by every path.
 */
package cn.vallario.app.common.network.volleyimagecache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A size-bounded file cache in one directory. Each entry holds valueCount values, stored as the
 * files "key.0", "key.1", ...; an edit writes "key.N.tmp" files that commit renames into place.
 * When the values exceed maxSize bytes, the least recently used entries are deleted. The order of
 * use is kept in the files' modification times, so it survives a restart.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "cache.version";
    private static final String TMP_SUFFIX = ".tmp";
    /**
     * Keys hold no dot, so readEntries can recover a key as the text before the last dot of a file
     * name.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

    private final File mDirectory;
    private final int mValueCount;
    private final long mMaxSize;
    /**
     * Sum of the value lengths of readable entries. readEntries, completeEdit and trimToSize keep
     * it in step.
     */
    private long mSize;
    /**
     * Access order (the true argument): get and put move an entry to the end, so iteration starts
     * at the least recently used entry, which trimToSize evicts first.
     */
    private final LinkedHashMap<String, Entry> mEntries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        mDirectory = directory;
        mValueCount = valueCount;
        mMaxSize = maxSize;
    }

    /**
     * Opens the cache in directory, creating it if needed. Entries written under another
     * appVersion or valueCount are deleted.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("can not create " + directory);
        }
        // For example, app version 3 with 2 values gives "3 2". A missing or unreadable file reads
        // as null, which never matches, so the first open clears the directory and writes the
        // file.
        String version = appVersion + " " + valueCount;
        File versionFile = new File(directory, VERSION_FILE);
        if (!version.equals(readLine(versionFile))) {
            deleteContents(directory);
            try (Writer writer = new FileWriter(versionFile)) {
                writer.write(version);
            }
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        // Entries must be loaded first so that mSize is known before trimming.
        cache.readEntries();
        cache.trimToSize();
        return cache;
    }

    /**
     * Null for a missing file or any read error; the caller treats both as a version mismatch.
     */
    private static String readLine(File file) {
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Only plain files are removed; subdirectories stay.
     */
    private static void deleteContents(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a directory: " + directory);
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                throw new IOException("can not delete " + file);
            }
        }
    }

    /**
     * Builds the entries from the files, oldest use first. Left-over temporary files and entries
     * missing a value are deleted.
     */
    private void readEntries() {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        Map<String, Entry> found = new LinkedHashMap<>();
        for (File file : files) {
            String name = file.getName();
            if (name.equals(VERSION_FILE)) {
                continue;
            }
            // Temporary files come from edits that were never committed, for example when the
            // process died mid-write, so they are dropped.
            if (name.endsWith(TMP_SUFFIX)) {
                file.delete();
                continue;
            }
            int dot = name.lastIndexOf('.');
            // Skips names with no dot or a leading dot.
            if (dot <= 0) {
                continue;
            }
            // With valueCount 2, "abc.0" and "abc.1" give key "abc", indexes 0 and 1, and a
            // complete entry. A suffix that is not a valid index still creates the entry, which
            // then stays incomplete unless the real value files also exist.
            String key = name.substring(0, dot);
            Entry entry = found.get(key);
            if (entry == null) {
                entry = new Entry(key);
                found.put(key, entry);
            }
            try {
                int index = Integer.parseInt(name.substring(dot + 1));
                if (index >= 0 && index < mValueCount) {
                    entry.lengths[index] = file.length();
                    // The newest modification time among the entry's files stands for its last
                    // use.
                    entry.lastUsed = Math.max(entry.lastUsed, file.lastModified());
                }
            } catch (NumberFormatException ignored) {
            }
        }
        List<Entry> complete = new ArrayList<>();
        for (Entry entry : found.values()) {
            if (entry.isComplete()) {
                complete.add(entry);
            } else {
                entry.deleteFiles();
            }
        }
        // Sorting by last use and inserting oldest first makes the map's access order match the
        // order of use from before the restart.
        complete.sort((a, b) -> Long.compare(a.lastUsed, b.lastUsed));
        for (Entry entry : complete) {
            entry.readable = true;
            mEntries.put(entry.key, entry);
            mSize += entry.size();
        }
    }

    /**
     * A snapshot of the entry's values, or null when there is none. Marks the entry as used.
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkKey(key);
        Entry entry = mEntries.get(key);
        // An unreadable entry is a placeholder made by edit for a new key; it stays hidden until
        // its first commit.
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] ins = new InputStream[mValueCount];
        try {
            for (int i = 0; i < mValueCount; i++) {
                ins[i] = new FileInputStream(entry.cleanFile(i));
            }
        } catch (IOException e) {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        // The new times persist the use for the next open; mEntries.get above has already updated
        // the in-memory order.
        long now = System.currentTimeMillis();
        for (int i = 0; i < mValueCount; i++) {
            entry.cleanFile(i).setLastModified(now);
        }
        // The caller must close the snapshot to release its file streams.
        return new Snapshot(ins);
    }

    /**
     * An editor for the entry, or null while another edit of it is open.
     */
    public synchronized Editor edit(String key) throws IOException {
        checkKey(key);
        Entry entry = mEntries.get(key);
        // A new key gets an unreadable placeholder, so a second edit of the same key while the
        // first is open returns null.
        if (entry == null) {
            entry = new Entry(key);
            mEntries.put(key, entry);
        } else if (entry.editor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.editor = editor;
        return editor;
    }

    /**
     * Values are written straight to their files, so this only enforces the size limit.
     */
    public synchronized void flush() throws IOException {
        trimToSize();
    }

    /**
     * Evicts from the least recently used end until the size fits. Placeholders and entries under
     * edit are skipped, so the size can stay above the limit when only such entries remain.
     * Example: limit 100, A (60, oldest) and B (50) total 110; A is deleted, leaving 50.
     */
    private void trimToSize() {
        Iterator<Map.Entry<String, Entry>> iterator = mEntries.entrySet().iterator();
        while (mSize > mMaxSize && iterator.hasNext()) {
            Entry entry = iterator.next().getValue();
            if (!entry.readable || entry.editor != null) {
                continue;
            }
            mSize -= entry.size();
            entry.deleteFiles();
            iterator.remove();
        }
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // Commit or abort on an editor that has already finished throws here.
        if (entry.editor != editor) {
            throw new IllegalStateException("edit already completed");
        }
        entry.editor = null;
        // A new entry needs every value; an existing one keeps the values not rewritten.
        if (success && !entry.readable) {
            for (int i = 0; i < mValueCount; i++) {
                if (!editor.written[i]) {
                    success = false;
                    break;
                }
            }
        }
        if (!success) {
            for (int i = 0; i < mValueCount; i++) {
                // Aborting removes only temporary files; an existing entry keeps its committed
                // values and size.
                entry.dirtyFile(i).delete();
            }
            if (!entry.readable) {
                mEntries.remove(entry.key);
            }
            return;
        }
        // Only the difference is added to mSize. Example: old lengths 10 and 20 (30); rewriting
        // value 1 as 5 bytes gives 15, so mSize drops by 15.
        long oldSize = entry.readable ? entry.size() : 0;
        for (int i = 0; i < mValueCount; i++) {
            if (!editor.written[i]) {
                continue;
            }
            File dirty = entry.dirtyFile(i);
            File clean = entry.cleanFile(i);
            // An IOException here ends the commit before readable and mSize are updated.
            if (clean.exists() && !clean.delete() || !dirty.renameTo(clean)) {
                throw new IOException("can not commit " + clean);
            }
            entry.lengths[i] = clean.length();
        }
        entry.readable = true;
        mSize += entry.size() - oldSize;
        trimToSize();
    }

    private static void checkKey(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The values of one entry as they were when get was called.
     */
    public static final class Snapshot implements Closeable {
        /**
         * One open stream per value, at the same index as the value.
         */
        private final InputStream[] mIns;

        private Snapshot(InputStream[] ins) {
            mIns = ins;
        }

        /**
         * An index outside 0..valueCount-1 throws ArrayIndexOutOfBoundsException.
         */
        public InputStream getInputStream(int index) {
            return mIns[index];
        }

        @Override
        public void close() {
            for (InputStream in : mIns) {
                closeQuietly(in);
            }
        }
    }

    /**
     * Writes values of one entry; nothing is seen by get until commit.
     */
    public final class Editor {
        private final Entry entry;
        /**
         * Marks the indexes opened for writing; completeEdit renames only those.
         */
        private final boolean[] written;

        private Editor(Entry entry) {
            this.entry = entry;
            this.written = new boolean[mValueCount];
        }

        /**
         * Each call opens the temporary file anew and truncates it, so reopening an index discards
         * bytes written earlier in the same edit.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (entry.editor != this) {
                    throw new IllegalStateException("edit already completed");
                }
                written[index] = true;
                return new FileOutputStream(entry.dirtyFile(index));
            }
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }

    private final class Entry {
        private final String key;
        /**
         * -1 marks a value with no file seen yet; isComplete and size depend on that marker.
         */
        private final long[] lengths;
        private boolean readable;
        private long lastUsed;
        /**
         * The open editor, or null; edit and completeEdit keep at most one per entry.
         */
        private Editor editor;

        private Entry(String key) {
            this.key = key;
            this.lengths = new long[mValueCount];
            Arrays.fill(lengths, -1);
        }

        private boolean isComplete() {
            for (long length : lengths) {
                if (length < 0) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Unknown lengths count as 0, so the size of a partly written entry covers only its known
         * values.
         */
        private long size() {
            long size = 0;
            for (long length : lengths) {
                size += Math.max(0, length);
            }
            return size;
        }

        private File cleanFile(int index) {
            return new File(mDirectory, key + "." + index);
        }

        private File dirtyFile(int index) {
            return new File(mDirectory, key + "." + index + TMP_SUFFIX);
        }

        /**
         * Both the committed and temporary files of every index are removed; failed deletions are
         * ignored.
         */
        private void deleteFiles() {
            for (int i = 0; i < mValueCount; i++) {
                cleanFile(i).delete();
                dirtyFile(i).delete();
            }
        }
    }
}
