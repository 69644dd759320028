/*
 * Creates the local SQLite database "style.db" and fills it with fixed rows. On first open,
 * onCreate hands off to upgradeDb, which builds a style table and a category table and then calls
 * the insert helpers in a fixed order. Each helper builds one ContentValues row with a fresh
 * random UUID and hard-coded column values, then writes it through the SQLiteDatabase handle it is
 * given. The helpers read no fields and need both tables to exist first, which upgradeDb ensures
 * by running its two create statements before any insert.
 */
package com.braberio.latestclassyhairstylesformen.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

/**
 * As a SQLiteOpenHelper subclass, the framework decides which callback runs: onCreate when the
 * file has no schema yet, onUpgrade when the stored version is lower than VERSION.
 */
public class StyleBaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version written into the database file. Raising it makes SQLiteOpenHelper call
     * onUpgrade on an existing database instead of onCreate, and onUpgrade has an empty body, so
     * existing tables and rows would stay as they are.
     */
    private static final int VERSION = 1;
    /**
     * File name inside the app's database directory; changing it would produce a separate database
     * that is created and filled from scratch.
     */
    private static final String DATABASE_NAME = "style.db";
    private Context mContext;

    /**
     * No file is opened here. SQLiteOpenHelper opens or creates it on the first
     * getReadableDatabase or getWritableDatabase call, and onCreate runs at that point.
     */
    public StyleBaseHelper(Context context) {
        // The null factory selects the default cursor type for queries on this database.
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Adds one row to stylecategorydb with a new UUID and the given name. Names are not checked
     * against existing rows. The row id returned by insert, which is -1 on failure, is discarded.
     */
    public void insertCategory(SQLiteDatabase db, String name) {
        // A version 4 random UUID in its 36-character text form; it keeps rows distinct even when
        // names repeat.
        UUID categoryId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", categoryId.toString());
        cv.put("name", name);
        db.insert("stylecategorydb", null, cv);
    }

    /**
     * Writes a styledb row with category "curly", tag "fade" and an empty description. The other
     * style helpers below use the same seven columns and differ only in the fixed category, tag
     * and description strings.
     */
    public void insertCurly_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "curly");
        // favourite and download start as the text "0". The columns have no declared type, so
        // SQLite stores the string as bound and does not convert it to the integer 0.
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * Same as the curly fade helper above, except that description holds "beard".
     */
    public void insertCurly_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "curly");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category "low_cut" is written with the same underscore spelling as the "low_cut" row seeded
     * into stylecategorydb.
     */
    public void insertLowCut_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "low_cut");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * This helper stores "beard" in tag and leaves description empty. The other helpers whose
     * names end in Beard put it in description. A row made here (g_four) therefore has the word in
     * tag.
     */
    public void insertLowCut_Beard_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "low_cut");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "beard");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * Both tag and description are empty strings, not NULL. Rows made here (e_eleven, g_sixteen)
     * match tag = '' but not tag IS NULL.
     */
    public void insertLowCut_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "low_cut");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "low_cut", tag "fade", description "beard"; used for sixteen, nineteen and several
     * later rows.
     */
    public void insertLowCut_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "low_cut");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * Here "afro" goes into tag under category "curly". The Afro_Fade helpers further down put
     * "afro" in category instead, so the word can appear in either column.
     */
    public void insertCurly_Afro_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "curly");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "afro");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * Same as the curly afro beard helper, with an empty description; upgradeDb calls it once, for
     * "eight".
     */
    public void insertCurly_Afro_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "curly");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "afro");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "twist", tag "fade", description "beard".
     */
    public void insertTwist_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "twist");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category is the empty string, so its rows (b_sixteen, e_four, e_five) have no category value
     * that matches a stylecategorydb name; fade and beard appear only in tag and description.
     */
    public void insertFade_Beard_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category "high_top", tag "fade", description "beard".
     */
    public void insertHighTop_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "high_top");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category "waves" with tag "fade" and description "beard".
     */
    public void insertWaves_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "waves");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category "waves", tag "fade", empty description.
     */
    public void insertWaves_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "waves");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "waves" with empty tag and description; used for a_eight, b_three, b_fifteen, d_ten
     * and g_two.
     */
    public void insertWaves_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "waves");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "high_top", tag "fade", empty description.
     */
    public void insertHighTop_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "high_top");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "twist", tag "fade", empty description.
     */
    public void insertTwist_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "twist");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "mohawk", tag "fade", empty description.
     */
    public void insertMohawk_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "mohawk");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "mohawk", tag "fade", description "beard".
     */
    public void insertMohawk_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "mohawk");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * category "afro", tag "fade", empty description.
     */
    public void insertAfro_Fade_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "afro");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * category "afro", tag "fade", description "beard"; called once, for the first of the two
     * g_twenty rows.
     */
    public void insertAfro_Fade_Beard(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "afro");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "fade");
        cv.put("description", "beard");
        db.insert("styledb", null, cv);
    }

    /**
     * Puts "beard" into category and leaves tag and description empty; upgradeDb uses it only for
     * f_ten.
     */
    public void insertBeard_Only(SQLiteDatabase db, String name) {
        UUID collectionId = java.util.UUID.randomUUID();
        ContentValues cv = new ContentValues();
        cv.put("uuid", collectionId.toString());
        cv.put("name", name);
        cv.put("category", "beard");
        cv.put("favourite", String.valueOf(0));
        cv.put("download", String.valueOf(0));
        cv.put("tag", "");
        cv.put("description", "");
        db.insert("styledb", null, cv);
    }

    /**
     * Runs once, when the database has no schema yet. SQLiteOpenHelper wraps it in a transaction,
     * so if a create statement throws, the tables and rows from this call are rolled back and no
     * version is recorded.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing 0 as the old version is what makes the oldVersion < 1 block in upgradeDb run.
        upgradeDb(db, 0, 1);
    }

    /**
     * Called only when the stored version is lower than VERSION. The body is empty and does not
     * call upgradeDb.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Creates both tables and seeds them with the categories and styles
    public void upgradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The whole body runs only when starting from version 0. A call with oldVersion >= 1
        // changes nothing. Running this block against a database that already has these tables fails at
        // the first create table, because no IF NOT EXISTS is given.
        if (oldVersion < 1) {
                // Apart from _id, the columns have no declared type, so each value keeps the
                // storage class it was bound with. Every seeded value is bound as text.
                // AUTOINCREMENT numbers rows from 1 upward and never reuses an id after a delete.
                db.execSQL("create table styledb(  _id integer primary key autoincrement, uuid, name, category, favourite, download, tag, description);");

                // Category table with the same _id scheme, holding only uuid and name.
                db.execSQL("create table stylecategorydb(  _id integer primary key autoincrement, uuid, name);");

                // In the fresh table the categories get _id 1 to 12 in call order: "all" is 1,
                // "curly" 4, "waves" 12. As text, "fade" appears in styledb only as a tag, and
                // "all", "favourites" and "saved" appear in no styledb column.
                insertCategory(db, "all");
                insertCategory(db, "favourites");
                insertCategory(db, "saved");
                insertCategory(db, "curly");
                insertCategory(db, "fade");
                insertCategory(db, "beard");
                insertCategory(db, "low_cut");
                insertCategory(db, "afro");
                insertCategory(db, "twist");
                insertCategory(db, "high_top");
                insertCategory(db, "mohawk");
                insertCategory(db, "waves");

                // Styles also get their _id in call order: "one" is 1, "twenty" is 20, and the
                // next block starts at 21.
                insertCurly_Fade_Only(db, "one");
                insertCurly_Fade_Beard(db, "two");
                insertCurly_Fade_Beard(db, "three");
                insertLowCut_Fade_Only(db, "four");
                insertLowCut_Fade_Only(db, "five");
                insertCurly_Afro_Beard(db, "six");
                insertTwist_Fade_Beard(db, "seven");
                insertCurly_Afro_Only(db, "eight");
                insertTwist_Fade_Only(db, "nine");
                insertHighTop_Fade_Beard(db, "ten");
                insertHighTop_Fade_Beard(db, "eleven");
                insertHighTop_Fade_Only(db, "twelve");
                insertHighTop_Fade_Only(db, "thirteen");
                insertMohawk_Fade_Only(db, "fourteen");
                insertAfro_Fade_Only(db, "fifteen");
                insertLowCut_Fade_Beard(db, "sixteen");
                insertTwist_Fade_Beard(db, "seventeen");
                insertTwist_Fade_Beard(db, "eighteen");
                insertLowCut_Fade_Beard(db, "nineteen");
                insertHighTop_Fade_Beard(db, "twenty");

                // The a block spans _id 21 to 41, one more than its names suggest.
                insertAfro_Fade_Only(db, "a_one");
                insertHighTop_Fade_Only(db, "a_two");
                insertWaves_Fade_Beard(db, "a_three");
                insertTwist_Fade_Beard(db, "a_four");
                insertWaves_Fade_Only(db, "a_five");
                insertWaves_Fade_Only(db, "a_six");
                insertWaves_Fade_Beard(db, "a_seven");
                insertWaves_Only(db, "a_eight");
                insertWaves_Fade_Beard(db, "a_nine");
                insertTwist_Fade_Only(db, "a_ten");
                insertTwist_Fade_Beard(db, "a_eleven");
                insertCurly_Fade_Beard(db, "a_twelve");
                insertCurly_Fade_Only(db, "a_thirteen");
                // Second row named "a_thirteen", this time twist instead of curly. name has no
                // unique constraint, so both rows exist (_id 33 and 34) and are told apart only by
                // _id and uuid.
                insertTwist_Fade_Only(db, "a_thirteen");
                insertMohawk_Fade_Only(db, "a_fourteen");
                insertCurly_Fade_Only(db, "a_fifteen");
                insertHighTop_Fade_Beard(db, "a_sixteen");
                insertHighTop_Fade_Only(db, "a_seventeen");
                insertTwist_Fade_Beard(db, "a_eighteen");
                insertHighTop_Fade_Beard(db, "a_nineteen");
                insertTwist_Fade_Only(db, "a_twenty");

                // The b block has 20 rows, _id 42 to 61.
                insertMohawk_Fade_Only(db, "b_one");
                insertWaves_Fade_Only(db, "b_two");
                insertWaves_Only(db, "b_three");
                insertHighTop_Fade_Only(db, "b_four");
                insertWaves_Fade_Beard(db, "b_five");
                insertTwist_Fade_Beard(db, "b_six");
                insertHighTop_Fade_Only(db, "b_seven");
                insertTwist_Fade_Beard(db, "b_eight");
                insertHighTop_Fade_Only(db, "b_nine");
                insertCurly_Fade_Beard(db, "b_ten");
                insertTwist_Fade_Only(db, "b_eleven");
                insertLowCut_Fade_Only(db, "b_twelve");
                insertCurly_Fade_Beard(db, "b_thirteen");
                insertTwist_Fade_Beard(db, "b_fourteen");
                insertWaves_Only(db, "b_fifteen");
                // One of the three rows with an empty category.
                insertFade_Beard_Only(db, "b_sixteen");
                insertTwist_Fade_Only(db, "b_seventeen");
                insertWaves_Fade_Beard(db, "b_eighteen");
                insertTwist_Fade_Only(db, "b_nineteen");
                insertTwist_Fade_Only(db, "b_twenty");

                // The c block has 20 rows, _id 62 to 81; c_sixteen and c_seventeen are the first
                // mohawk rows with a beard description.
                insertTwist_Fade_Only(db, "c_one");
                insertAfro_Fade_Only(db, "c_two");
                insertLowCut_Fade_Beard(db, "c_three");
                insertTwist_Fade_Beard(db, "c_four");
                insertCurly_Fade_Beard(db, "c_five");
                insertWaves_Fade_Beard(db, "c_six");
                insertTwist_Fade_Beard(db, "c_seven");
                insertHighTop_Fade_Beard(db, "c_eight");
                insertLowCut_Fade_Beard(db, "c_nine");
                insertHighTop_Fade_Only(db, "c_ten");
                insertCurly_Fade_Beard(db, "c_eleven");
                insertLowCut_Fade_Beard(db, "c_twelve");
                insertTwist_Fade_Beard(db, "c_thirteen");
                insertHighTop_Fade_Only(db, "c_fourteen");
                insertTwist_Fade_Beard(db, "c_fifteen");
                insertMohawk_Fade_Beard(db, "c_sixteen");
                insertMohawk_Fade_Beard(db, "c_seventeen");
                insertHighTop_Fade_Beard(db, "c_eighteen");
                insertCurly_Fade_Beard(db, "c_nineteen");
                insertHighTop_Fade_Beard(db, "c_twenty");

                // The d block has 20 rows, _id 82 to 101.
                insertWaves_Fade_Beard(db, "d_one");
                insertHighTop_Fade_Only(db, "d_two");
                insertTwist_Fade_Beard(db, "d_three");
                insertWaves_Fade_Beard(db, "d_four");
                insertHighTop_Fade_Beard(db, "d_five");
                insertTwist_Fade_Only(db, "d_six");
                insertHighTop_Fade_Beard(db, "d_seven");
                insertHighTop_Fade_Only(db, "d_eight");
                insertHighTop_Fade_Beard(db, "d_nine");
                insertWaves_Only(db, "d_ten");
                insertLowCut_Fade_Beard(db, "d_eleven");
                insertLowCut_Fade_Beard(db, "d_twelve");
                insertHighTop_Fade_Beard(db, "d_thirteen");
                insertWaves_Fade_Beard(db, "d_fourteen");
                insertCurly_Fade_Only(db, "d_fifteen");
                insertHighTop_Fade_Beard(db, "d_sixteen");
                insertCurly_Fade_Beard(db, "d_seventeen");
                insertMohawk_Fade_Only(db, "d_eighteen");
                insertHighTop_Fade_Only(db, "d_nineteen");
                insertCurly_Fade_Beard(db, "d_twenty");

                // The e block has 20 rows, _id 102 to 121, including the other two empty-category
                // rows and e_eleven, a low_cut row with no tag.
                insertCurly_Fade_Beard(db, "e_one");
                insertCurly_Fade_Beard(db, "e_two");
                insertHighTop_Fade_Only(db, "e_three");
                insertFade_Beard_Only(db, "e_four");
                insertFade_Beard_Only(db, "e_five");
                insertLowCut_Fade_Beard(db, "e_six");
                insertHighTop_Fade_Only(db, "e_seven");
                insertHighTop_Fade_Beard(db, "e_eight");
                insertHighTop_Fade_Beard(db, "e_nine");
                insertMohawk_Fade_Beard(db, "e_ten");
                insertLowCut_Only(db, "e_eleven");
                insertMohawk_Fade_Only(db, "e_twelve");
                insertHighTop_Fade_Only(db, "e_thirteen");
                insertHighTop_Fade_Only(db, "e_fourteen");
                insertHighTop_Fade_Only(db, "e_fifteen");
                insertCurly_Fade_Only(db, "e_sixteen");
                insertHighTop_Fade_Beard(db, "e_seventeen");
                insertMohawk_Fade_Beard(db, "e_eighteen");
                insertHighTop_Fade_Only(db, "e_nineteen");
                insertHighTop_Fade_Only(db, "e_twenty");

                // The f block has 20 rows, _id 122 to 141. f_ten is the only row whose category is
                // "beard".
                insertMohawk_Fade_Only(db, "f_one");
                insertHighTop_Fade_Only(db, "f_two");
                insertHighTop_Fade_Only(db, "f_three");
                insertMohawk_Fade_Beard(db, "f_four");
                insertWaves_Fade_Beard(db, "f_five");
                insertMohawk_Fade_Beard(db, "f_six");
                insertHighTop_Fade_Only(db, "f_seven");
                insertHighTop_Fade_Beard(db, "f_eight");
                insertHighTop_Fade_Only(db, "f_nine");
                insertBeard_Only(db, "f_ten");
                insertMohawk_Fade_Beard(db, "f_eleven");
                insertMohawk_Fade_Only(db, "f_twelve");
                insertHighTop_Fade_Only(db, "f_thirteen");
                insertHighTop_Fade_Only(db, "f_fourteen");
                insertCurly_Fade_Only(db, "f_fifteen");
                insertCurly_Fade_Only(db, "f_sixteen");
                insertCurly_Fade_Only(db, "f_seventeen");
                insertHighTop_Fade_Only(db, "f_eighteen");
                insertHighTop_Fade_Beard(db, "f_nineteen");
                insertMohawk_Fade_Only(db, "f_twenty");

                // This block makes 22 calls, _id 142 to 163, because g_eleven and g_twenty each
                // get two rows with different categories.
                insertHighTop_Fade_Beard(db, "g_one");
                insertWaves_Only(db, "g_two");
                insertHighTop_Fade_Beard(db, "g_three");
                insertLowCut_Beard_Only(db, "g_four");
                insertHighTop_Fade_Only(db, "g_five");
                insertHighTop_Fade_Only(db, "g_six");
                insertHighTop_Fade_Only(db, "g_seven");
                insertHighTop_Fade_Only(db, "g_eight");
                insertMohawk_Fade_Beard(db, "g_nine");
                insertHighTop_Fade_Beard(db, "g_ten");
                insertMohawk_Fade_Only(db, "g_eleven");
                // Duplicate name: mohawk g_eleven is 152 and this twist row is 153.
                insertTwist_Fade_Only(db, "g_eleven");
                insertMohawk_Fade_Beard(db, "g_twelve");
                insertHighTop_Fade_Only(db, "g_thirteen");
                insertHighTop_Fade_Only(db, "g_fourteen");
                insertAfro_Fade_Only(db, "g_fifteen");
                insertLowCut_Only(db, "g_sixteen");
                insertHighTop_Fade_Beard(db, "g_seventeen");
                insertHighTop_Fade_Only(db, "g_eighteen");
                insertHighTop_Fade_Only(db, "g_nineteen");
                insertAfro_Fade_Beard(db, "g_twenty");
                // Second g_twenty row (163), twist here against afro for 162.
                insertTwist_Fade_Beard(db, "g_twenty");

                // The h block makes 26 calls, _id 164 to 189. Six names (h_one, h_two, h_eleven,
                // h_thirteen, h_eighteen, h_twenty) each get two rows with different categories.
                insertMohawk_Fade_Only(db, "h_one");
                insertTwist_Fade_Only(db, "h_one");
                insertCurly_Fade_Only(db, "h_two");
                insertHighTop_Fade_Only(db, "h_two");
                insertAfro_Fade_Only(db, "h_three");
                insertHighTop_Fade_Only(db, "h_four");
                insertTwist_Fade_Beard(db, "h_five");
                insertHighTop_Fade_Beard(db, "h_six");
                insertLowCut_Fade_Beard(db, "h_seven");
                insertHighTop_Fade_Beard(db, "h_eight");
                insertMohawk_Fade_Only(db, "h_nine");
                insertWaves_Fade_Only(db, "h_ten");
                insertHighTop_Fade_Only(db, "h_eleven");
                insertCurly_Fade_Only(db, "h_eleven");
                insertMohawk_Fade_Only(db, "h_twelve");
                insertTwist_Fade_Beard(db, "h_thirteen");
                insertMohawk_Fade_Beard(db, "h_thirteen");
                insertHighTop_Fade_Beard(db, "h_fourteen");
                insertHighTop_Fade_Only(db, "h_fifteen");
                insertHighTop_Fade_Beard(db, "h_sixteen");
                insertHighTop_Fade_Beard(db, "h_seventeen");
                insertMohawk_Fade_Only(db, "h_eighteen");
                insertTwist_Fade_Only(db, "h_eighteen");
                insertHighTop_Fade_Beard(db, "h_nineteen");
                insertHighTop_Fade_Only(db, "h_twenty");
                insertCurly_Fade_Only(db, "h_twenty");

                // The i block makes 19 calls and reaches only i_fourteen, because i_three, i_five,
                // i_seven, i_eleven and i_twelve each get two rows. It starts at 190.
                insertWaves_Fade_Beard(db, "i_one");
                insertLowCut_Fade_Only(db, "i_two");
                insertHighTop_Fade_Beard(db, "i_three");
                insertTwist_Fade_Beard(db, "i_three");
                insertHighTop_Fade_Beard(db, "i_four");
                insertAfro_Fade_Only(db, "i_five");
                insertCurly_Fade_Only(db, "i_five");
                insertWaves_Fade_Beard(db, "i_six");
                insertMohawk_Fade_Only(db, "i_seven");
                insertTwist_Fade_Only(db, "i_seven");
                insertWaves_Fade_Beard(db, "i_eight");
                insertHighTop_Fade_Beard(db, "i_nine");
                insertCurly_Fade_Only(db, "i_ten");
                insertHighTop_Fade_Only(db, "i_eleven");
                insertTwist_Fade_Only(db, "i_eleven");
                insertHighTop_Fade_Beard(db, "i_twelve");
                insertTwist_Fade_Beard(db, "i_twelve");
                insertHighTop_Fade_Only(db, "i_thirteen");
                // Last seeded row, _id 208, so styledb holds 208 rows and stylecategorydb 12 once
                // onCreate's transaction commits.
                insertWaves_Fade_Only(db, "i_fourteen");
        }
    }
}
