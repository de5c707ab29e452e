/*
 * A content provider registered under the MediaStore authority that answers every query with one
 * row describing the file given to offer. Each column the caller names is filled from that file,
 * so any query that picks from the store finds exactly this picture.
 */
package com.telbemex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.Robolectric;

/** The device's picture store as the pickers query it, holding the one picture a test offers. */
public class Gallery extends ContentProvider {
    /**
     * Static so the provider instance that Robolectric creates reads the file set by offer.
     */
    private static File picture;

    /** Puts the picture in the store, the only one there. */
    public static void offer(File file) {
        picture = file;
        // Registered after the file is set, so the first query already sees it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The cursor's columns follow the caller's projection, so it gets back exactly the columns
        // it asked for.
        MatrixCursor c = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < row.length; i++) {
            switch (projection[i]) {
                case MediaStore.MediaColumns.DATA: row[i] = picture.getPath(); break;
                case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = picture.getName(); break;
                case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/png"; break;
                case MediaStore.MediaColumns.SIZE: row[i] = picture.length(); break;
                // Any other column, an id for example, gets 1L.
                default: row[i] = 1L;
            }
        }
        c.addRow(row);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing can be added, removed or changed: insert returns null and delete and update
        // return 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] a) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues v, String s, String[] a) {
        return 0;
    }
}
