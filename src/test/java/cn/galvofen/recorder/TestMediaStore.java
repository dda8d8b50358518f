/*
 * Registers an in-memory content provider under the authority "media" for Robolectric tests.
 * Install creates the provider, makes the backing folder and hands the store back, so a test can
 * find the file behind any row URI it was given. Rows and their URIs sit in two parallel lists
 * that query walks from the end. openFile creates a row's file in that folder when it is first
 * opened.
 */
package cn.galvofen.recorder;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test-only stand-in for Android's media provider (authority "media"), which Robolectric lacks: keeps the rows
 * inserted into it, lists them newest first, and backs each row with a file that can be written and read.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Parallel to rows: index i holds the URI that insert returned for rows.get(i).
     */
    private final List<Uri> uris = new ArrayList<>();
    private final List<ContentValues> rows = new ArrayList<>();
    /**
     * Null until install sets it; file and openFile build paths under it.
     */
    private File dir;

    public static TestMediaStore install(File dir) {
        TestMediaStore store = Robolectric.setupContentProvider(TestMediaStore.class, "media");
        dir.mkdirs();
        store.dir = dir;
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        // Ids count from 1 in insert order, whatever the base URI, so the third insert gets id 3
        // even under a different base. The ids therefore stay unique within one store.
        Uri row = ContentUris.withAppendedId(uri, rows.size());
        uris.add(row);
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection);
        for (int i = rows.size() - 1; i >= 0; i--) {
            // A prefix match on the string form, so querying a base URI returns every row inserted
            // under it.
            if (!uris.get(i).toString().startsWith(uri.toString())) continue;
            Object[] row = new Object[projection.length];
            // A column that was never inserted comes back as null. projection.length sizes each
            // row, so a null projection fails here.
            for (int j = 0; j < projection.length; j++) row[j] = rows.get(i).get(projection[j]);
            c.addRow(row);
        }
        return c;
    }

    /** The file behind a row. */
    public File file(Uri uri) {
        // Only the last path segment, the row id, names the file, so files are told apart by id
        // alone.
        return new File(dir, uri.getLastPathSegment());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = file(uri);
        try {
            // Makes an empty file on first open so read modes succeed too, and leaves an existing
            // file as it is. The IOException is rewrapped because openFile may only throw
            // FileNotFoundException.
            f.createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is removed, and zero rows are reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Nothing is changed, and zero rows are reported.
        return 0;
    }
}
