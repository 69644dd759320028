/*
 * Maps rows of styledb to StyleClass objects and writes back their favourite and download flags.
 * get holds one lab per application context. Every read, whether all rows, the flagged ones, a
 * category or one uuid, goes through queryStyles in _id order, while updateStyle changes only the
 * two flag columns.
 */
package com.braberio.latestclassyhairstylesformen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braberio.latestclassyhairstylesformen.Database.StyleBaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads and updates the styles in styledb. One instance serves the whole application.
 */
public class StyleLab {
    private static StyleLab sStyleLab;
    private final Context mContext;
    private final SQLiteDatabase mDatabase;

    public static StyleLab get(Context context) {
        // Compared by identity: a different application context rebuilds the lab on that context's
        // database.
        if (sStyleLab == null || sStyleLab.mContext != context.getApplicationContext()) {
            sStyleLab = new StyleLab(context.getApplicationContext());
        }
        return sStyleLab;
    }

    private StyleLab(Context context) {
        mContext = context;
        mDatabase = new StyleBaseHelper(context).getWritableDatabase();
    }

    public List<StyleClass> getAllStyles() {
        return queryStyles(null);
    }

    public List<StyleClass> getFavouritesStyles() {
        // Flags are stored as text, so only rows whose favourite is exactly "1" match.
        return queryStyles("favourite = ?", "1");
    }

    public List<StyleClass> getDownloadedStyles() {
        return queryStyles("download = ?", "1");
    }

    /** A style belongs to a category when its category, tag or description equals the name. */
    public List<StyleClass> getCategoryDescriptionStyles(String name) {
        // The name is bound once per placeholder, so it is passed three times.
        return queryStyles("category = ? OR tag = ? OR description = ?", name, name, name);
    }

    public StyleClass getStyle(UUID id) {
        List<StyleClass> styles = queryStyles("uuid = ?", id.toString());
        // With several rows of one uuid, the row with the lowest _id is returned.
        return styles.isEmpty() ? null : styles.get(0);
    }

    public void updateStyle(StyleClass style) {
        ContentValues values = new ContentValues();
        values.put("favourite", style.getmFavourite());
        values.put("download", style.getmDownload());
        // Name and uuid are never written; a uuid with no row updates nothing and raises no error.
        mDatabase.update("styledb", values, "uuid = ?", new String[]{style.getId().toString()});
    }

    private List<StyleClass> queryStyles(String where, String... args) {
        List<StyleClass> styles = new ArrayList<>();
        try (Cursor cursor = mDatabase.query("styledb", null, where, args, null, null, "_id")) {
            while (cursor.moveToNext()) {
                styles.add(new StyleClass(
                        UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("uuid"))),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("favourite")),
                        cursor.getString(cursor.getColumnIndexOrThrow("download"))));
            }
        }
        return styles;
    }
}
