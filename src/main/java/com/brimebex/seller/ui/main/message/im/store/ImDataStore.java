/*
 * A single shared instance reads and writes the chat data through ImDbHelper's database, and every
 * public method is synchronized on it so calls run one at a time. Contacts are either rewritten as
 * a whole inside one transaction or added and replaced one at a time. Notices are inserted,
 * changed by id, deleted by user, group or id, and read back newest first, with their type rebuilt
 * from a stored ordinal. The muted groups and users are read as "$"-joined lists from the pref
 * table, and robots are only read.
 */
package com.brimebex.seller.ui.main.message.im.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.ui.main.message.im.domain.ContactNotice;
import com.brimebex.seller.ui.main.message.im.domain.RobotUser;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM data of the logged-in user, kept in the tables ImDbHelper makes: contacts ("uers"),
 * contact and group notices ("new_friends_msgs"), the muted groups and users ("pref") and the robot
 * accounts ("robots").
 */
public class ImDataStore {

    /**
     * Robots are read with these same three column names, so the robots table must also have
     * username, nick and avatar columns.
     */
    static final String TABLE_CONTACTS = "uers";
    static final String COLUMN_CONTACT_NAME = "username";
    static final String COLUMN_CONTACT_NICK = "nick";
    static final String COLUMN_CONTACT_AVATAR = "avatar";

    static final String TABLE_NOTICES = "new_friends_msgs";
    static final String COLUMN_NOTICE_ID = "id";
    static final String COLUMN_NOTICE_FROM = "username";
    static final String COLUMN_NOTICE_GROUP_ID = "groupid";
    static final String COLUMN_NOTICE_GROUP_NAME = "groupname";
    static final String COLUMN_NOTICE_REASON = "reason";
    /** The notice's type, as the ordinal of ContactNotice.ContactNoticeType. */
    static final String COLUMN_NOTICE_STATUS = "status";
    /** ContactNotice.getStatus(). */
    static final String COLUMN_NOTICE_UNREAD = "unreadMsgCount";
    /**
     * Kept as text: addMessage writes String.valueOf(getTime()), and getAllMessages parses it
     * back, giving 0 for a null or non-numeric value.
     */
    static final String COLUMN_NOTICE_TIME = "time";
    /** ContactNotice.getExtra(). */
    static final String COLUMN_NOTICE_EXTRA = "groupinviter";

    static final String TABLE_PREF = "pref";
    /**
     * Each of these columns holds a whole list joined with LIST_SEPARATOR, and only the first row
     * of pref is ever read.
     */
    static final String COLUMN_DISABLED_GROUPS = "disabled_groups";
    static final String COLUMN_DISABLED_IDS = "disabled_ids";

    static final String TABLE_ROBOTS = "robots";

    /** Separates the ids of a list kept in one text column. */
    private static final String LIST_SEPARATOR = "$";

    /**
     * Created lazily under the class lock in getInstance(); the instance has no fields of its own.
     */
    private static ImDataStore instance;

    private ImDataStore() {
    }

    public static synchronized ImDataStore getInstance() {
        if (instance == null) {
            instance = new ImDataStore();
        }
        return instance;
    }

    /**
     * Asks ImDbHelper for the database on every call instead of keeping it in a field, using
     * TApplication's instance as the context.
     */
    private SQLiteDatabase db() {
        return ImDbHelper.getInstance(TApplication.getInstance()).getWritableDatabase();
    }

    // Contacts

    /** Replaces all contacts with the given ones. */
    public synchronized void saveContacts(List<EaseUser> contactList) {
        SQLiteDatabase db = db();
        // The delete and all the inserts commit together: if any insert throws, endTransaction
        // rolls everything back and the old contacts stay; an empty list leaves the table empty.
        db.beginTransaction();
        try {
            db.delete(TABLE_CONTACTS, null, null);
            for (EaseUser user : contactList) {
                db.replace(TABLE_CONTACTS, null, contactValues(user));
            }
            // Without this call, endTransaction would roll the work back even when every step
            // succeeded.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The contacts by user name. */
    public synchronized Map<String, EaseUser> getContacts() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = db().rawQuery("select * from " + TABLE_CONTACTS, null);
        try {
            while (cursor.moveToNext()) {
                // The map is keyed by user name, so if two rows share a name, the row read later
                // wins.
                EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_NAME)));
                user.setNick(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_NICK)));
                user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_AVATAR)));
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    public synchronized void deleteContact(String username) {
        db().delete(TABLE_CONTACTS, COLUMN_CONTACT_NAME + " = ?", new String[]{username});
    }

    /** Adds the contact, or replaces the one of the same name. */
    public synchronized void saveContact(EaseUser user) {
        db().replace(TABLE_CONTACTS, null, contactValues(user));
    }

    private static ContentValues contactValues(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTACT_NAME, user.getUsername());
        // A null nick or avatar is left out of the values rather than written as null, so
        // replace() inserts the row without that column.
        if (user.getNick() != null) {
            values.put(COLUMN_CONTACT_NICK, user.getNick());
        }
        if (user.getAvatar() != null) {
            values.put(COLUMN_CONTACT_AVATAR, user.getAvatar());
        }
        return values;
    }

    // Muted groups and users

    /** The groups whose messages are muted. */
    public synchronized List<String> getDisabledGroups() {
        return getList(COLUMN_DISABLED_GROUPS);
    }

    /** The users whose messages are muted. */
    public synchronized List<String> getDisabledIds() {
        return getList(COLUMN_DISABLED_IDS);
    }

    private List<String> getList(String column) {
        // Reads only the first row of pref; no row, a null value and an empty value all give a new
        // empty list.
        Cursor cursor = db().rawQuery("select " + column + " from " + TABLE_PREF, null);
        try {
            if (cursor.moveToFirst()) {
                String joined = cursor.getString(0);
                if (!TextUtils.isEmpty(joined)) {
                    // TextUtils.split takes a regex, so the separator is escaped; unescaped, $
                    // would match the end of input. For example, "g1$g2" gives [g1, g2]. Copying
                    // into an ArrayList gives callers a list they can change.
                    return new ArrayList<>(Arrays.asList(TextUtils.split(joined, "\\" + LIST_SEPARATOR)));
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>();
    }

    // Robots

    /** The robot accounts by user name. */
    public synchronized Map<String, RobotUser> getRobots() {
        Map<String, RobotUser> robots = new HashMap<>();
        Cursor cursor = db().rawQuery("select * from " + TABLE_ROBOTS, null);
        try {
            while (cursor.moveToNext()) {
                RobotUser robot = new RobotUser(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_NAME)));
                robot.setNick(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_NICK)));
                robot.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_AVATAR)));
                robots.put(robot.getUsername(), robot);
            }
        } finally {
            cursor.close();
        }
        return robots;
    }

    // Contact and group notices

    /** Keeps the notice and returns its id. */
    public synchronized Integer addMessage(ContactNotice msg) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTICE_FROM, msg.getUserName());
        values.put(COLUMN_NOTICE_GROUP_ID, msg.getGroupId());
        values.put(COLUMN_NOTICE_GROUP_NAME, msg.getGroupName());
        values.put(COLUMN_NOTICE_REASON, msg.getContent());
        values.put(COLUMN_NOTICE_TIME, String.valueOf(msg.getTime()));
        // A null type leaves this column unset; getAllMessages then finds it null and leaves the
        // notice's type unset.
        if (msg.getType() != null) {
            values.put(COLUMN_NOTICE_STATUS, msg.getType().ordinal());
        }
        values.put(COLUMN_NOTICE_UNREAD, msg.getStatus());
        values.put(COLUMN_NOTICE_EXTRA, msg.getExtra());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that long
        // is narrowed to int here.
        return (int) db().insert(TABLE_NOTICES, null, values);
    }

    /** Changes the given columns of the notice with the id. */
    public synchronized void updateMessage(int msgId, ContentValues values) {
        // The caller builds the values with this class's column names, so any column can be
        // changed, for example putting a new ContactNotice status under COLUMN_NOTICE_UNREAD. An
        // id with no row matches nothing and changes nothing.
        db().update(TABLE_NOTICES, values, COLUMN_NOTICE_ID + " = ?", new String[]{String.valueOf(msgId)});
    }

    /** All notices, newest first. */
    public synchronized List<ContactNotice> getAllMessages() {
        List<ContactNotice> notices = new ArrayList<>();
        // Fetched once, so each row's stored ordinal can be mapped back by index.
        ContactNotice.ContactNoticeType[] types = ContactNotice.ContactNoticeType.values();
        // Ordering by id descending puts the most recently inserted notice first.
        Cursor cursor = db().rawQuery("select * from " + TABLE_NOTICES + " order by " + COLUMN_NOTICE_ID + " desc", null);
        try {
            while (cursor.moveToNext()) {
                ContactNotice notice = new ContactNotice();
                notice.setUserName(cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_FROM)));
                notice.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_GROUP_ID)));
                notice.setGroupName(cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_GROUP_NAME)));
                notice.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_REASON)));
                notice.setExtra(cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_EXTRA)));
                notice.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_NOTICE_UNREAD)));
                String time = cursor.getString(cursor.getColumnIndex(COLUMN_NOTICE_TIME));
                // A bad time value does not stop the read; that notice just gets time 0.
                try {
                    notice.setTime(time == null ? 0 : Long.parseLong(time));
                } catch (NumberFormatException e) {
                    notice.setTime(0);
                }
                int statusIndex = cursor.getColumnIndex(COLUMN_NOTICE_STATUS);
                if (!cursor.isNull(statusIndex)) {
                    int type = cursor.getInt(statusIndex);
                    // An ordinal outside the enum's range leaves the type unset; with three types,
                    // for example, a stored 2 maps to the third and a stored 3 is ignored.
                    if (type >= 0 && type < types.length) {
                        notice.setType(types[type]);
                    }
                }
                notices.add(notice);
            }
        } finally {
            cursor.close();
        }
        return notices;
    }

    /** Drops the notices from the user. */
    public synchronized void deleteMessage(String from) {
        // Matches on the username column, so every notice from that user is removed, group notices
        // included.
        db().delete(TABLE_NOTICES, COLUMN_NOTICE_FROM + " = ?", new String[]{from});
    }

    /** Drops the notices about the group. */
    public synchronized void deleteMessagesByGroup(String groupId) {
        db().delete(TABLE_NOTICES, COLUMN_NOTICE_GROUP_ID + " = ?", new String[]{groupId});
    }

    /** Renames the group in its notices. */
    public synchronized void updateMessageGroup(String groupId, String newGroupName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTICE_GROUP_NAME, newGroupName);
        // Renames the group in every stored notice about it, so later reads show the new name.
        db().update(TABLE_NOTICES, values, COLUMN_NOTICE_GROUP_ID + " = ?", new String[]{groupId});
    }

    public synchronized void deleteMessageById(int id) {
        db().delete(TABLE_NOTICES, COLUMN_NOTICE_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
