/*
 * Opens the SQLite database for contacts, friend and group invite notices, disabled group and id
 * preferences, and robot users. getInstance keeps one helper and replaces it when the current IM
 * username changes, so each user gets a separate file. onCreate builds the version-6 schema
 * directly. onUpgrade applies each step above the stored version in order.
 */
package com.brimebex.seller.ui.main.message.im.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brimebex.seller.ui.main.message.im.manager.IMManager;

public class ImDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this runs onUpgrade. Each new version needs a matching oldVersion step there and the
     * same change in onCreate.
     */
    private static final int DATABASE_VERSION = 6;

    private static ImDbHelper instance;

    private ImDbHelper(Context context) {
        super(context, getDbName(), null, DATABASE_VERSION);
    }

    public static ImDbHelper getInstance(Context context) {
        // A user switch shows up when the open helper's file name differs from the name computed
        // now. The helper is closed before its reference is dropped, so its connection is
        // released.
        if (instance != null && !instance.getDatabaseName().equals(getDbName())) {
            // A different user is logged in, so the old user's file is released.
            instance.close();
            instance = null;
        }
        if (instance == null) {
            // The application context keeps an activity out of this static field.
            instance = new ImDbHelper(context.getApplicationContext());
        }

        return instance;
    }

    // One database file per logged-in user
    private static String getDbName() {
        // For example, username seller01 gives seller01_demo.db.
        return IMManager.getInstance().getCurrentUsername() + "_demo.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);");
        db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ");
        db.execSQL("CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);");
        db.execSQL("CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps add up rather than exclude each other. A version-3 database runs the <4, <5
        // and <6 steps in order and ends with the same tables as onCreate.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE uers ADD COLUMN avatar TEXT ;");
        }
        if (oldVersion < 3) {
            db.execSQL("CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);");
        }
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;");
        }
    }
}
