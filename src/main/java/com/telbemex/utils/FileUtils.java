package com.telbemex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Small stores kept in the app's shared preferences, one file per name ("user_share" holds the login,
 * "user_fitst" the agreement flag), and the path of a picked file.
 */
public class FileUtils {

    /**
     * Replaces what the store holds with the map.
     */
    public static void saveShared(Context context, String name, Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /**
     * With an empty key, the whole store as a Map<String, String>, or null when it holds nothing;
     * with a key, that key's value or null.
     */
    public static Object loadShared(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (!StringUtils.isEmpty(key)) {
            return sp.getString(key, null);
        }
        Map<String, ?> all = sp.getAll();
        if (all.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
        return map;
    }

    /**
     * With an empty key, clears the store; with a key, removes that key.
     */
    public static void delShared(Context context, String name, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (StringUtils.isEmpty(key)) {
            editor.clear();
        } else {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * The file behind a picked uri: its own path for a file uri; for a content uri the media path, or
     * else a copy in the cache folder. Null when it can't be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // no media column: copy the content below
        }
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
