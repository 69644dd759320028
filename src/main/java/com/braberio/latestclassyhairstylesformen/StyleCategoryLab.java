/*
 * Turns the rows of stylecategorydb into StyleCategory objects, either all of them or only those
 * whose name starts with a text. Both lists go through queryCategories, which orders rows by _id.
 */
package com.braberio.latestclassyhairstylesformen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braberio.latestclassyhairstylesformen.Database.StyleBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories in stylecategorydb. One instance serves the whole application.
 */
public class StyleCategoryLab {
    private static StyleCategoryLab sStyleCategoryLab;
    private final Context mContext;
    private final SQLiteDatabase mDatabase;

    public static StyleCategoryLab get(Context context) {
        // The comparison is by identity, so a different application context rebuilds the lab on
        // that context's database.
        if (sStyleCategoryLab == null || sStyleCategoryLab.mContext != context.getApplicationContext()) {
            sStyleCategoryLab = new StyleCategoryLab(context.getApplicationContext());
        }
        return sStyleCategoryLab;
    }

    private StyleCategoryLab(Context context) {
        mContext = context;
        mDatabase = new StyleBaseHelper(context).getWritableDatabase();
    }

    public List<StyleCategory> getCategories() {
        return queryCategories(null);
    }

    /** The categories whose name starts with the text, in any case. */
    public List<StyleCategory> search_Categories(String text) {
        // The text is bound as an argument, so a quote is matched as text; "HIGH" becomes the
        // pattern "HIGH%".
        return queryCategories("name LIKE ?", text + "%");
    }

    private List<StyleCategory> queryCategories(String where, String... args) {
        List<StyleCategory> categories = new ArrayList<>();
        // The try closes the cursor even when reading a row throws; getColumnIndexOrThrow fails if
        // the table lacks a name column.
        try (Cursor cursor = mDatabase.query("stylecategorydb", null, where, args, null, null, "_id")) {
            while (cursor.moveToNext()) {
                categories.add(new StyleCategory(cursor.getString(cursor.getColumnIndexOrThrow("name"))));
            }
        }
        return categories;
    }
}
