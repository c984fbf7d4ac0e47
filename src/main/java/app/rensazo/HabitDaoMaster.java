/*
 * Sets up greenDAO access to the habit database. The constructor wraps an Android SQLiteDatabase,
 * sets schema version 8 and registers seven DAO classes, each of which gets a config keyed by its
 * class in the inherited config map. Both newSession overloads pass the same database and map to
 * HabitDaoSession, which looks its configs up by those class keys, so every DAO it builds must be
 * registered here first. createAllTables runs the schema statements, and HabitOpenHelper calls it
 * when the platform first creates the database file.
 */
package app.rensazo;


import app.session.IapManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitCompletionDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitConfigDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDraftDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import common.DatabaseWrapper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class HabitDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the superclass as this master's schema version; HabitOpenHelper takes its own
     * version argument instead.
     */
    public static final int SCHEMA_VERSION = 8;

    public HabitDaoMaster(SQLiteDatabase database) {
        // The wrapper is what the superclass takes as its greenDAO Database, and every session
        // later runs its queries on it.
        super(new DatabaseWrapper(database), SCHEMA_VERSION);
        // greenDAO builds a DaoConfig for each class from its property metadata and stores it in
        // daoConfigMap under the DAO class.
        registerDaoClass(HabitDao.class);
        registerDaoClass(HabitCompletionDao.class);
        registerDaoClass(HabitConfigDao.class);
        registerDaoClass(HabitNoteDao.class);
        registerDaoClass(HabitNoteDraftDao.class);
        registerDaoClass(HabitRecordDao.class);
        registerDaoClass(HabitReminderDao.class);
    }

    // The registered configs, one per DAO class, that a session copies.
    public Map getDaoConfigs() {
        // The master's own map object is returned, not a copy, so sessions created later read any
        // change made through it.
        return daoConfigMap;
    }

    @Override
    public HabitDaoSession newSession() {
        // Each call makes a fresh session with new DAO instances and caches, over the one wrapped
        // database.
        return new HabitDaoSession(db, daoConfigMap);
    }

    @Override
    public HabitDaoSession newSession(IdentityScopeType type) {
        return new HabitDaoSession(db, daoConfigMap);
    }

    // Runs one statement per table and index of the habit schema.
    public static void createAllTables(Database database) {
        // Each statement goes in its own builder: appendParts writes the first fragment,
        // decodeString's result is appended, and the text is executed at once.
        StringBuilder habitSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", habitSql);
        database.execSQL(habitSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder completionSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", completionSql);
        database.execSQL(completionSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder configSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", configSql);
        database.execSQL(configSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder configExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", configExtraSql);
        database.execSQL(configExtraSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder noteSql = new StringBuilder();
        CompositeAdapter.appendParts("", "ui3Nhop3", "", noteSql);
        database.execSQL(noteSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder noteDraftSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", noteDraftSql);
        database.execSQL(noteDraftSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder recordSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", recordSql);
        database.execSQL(recordSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder recordExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", recordExtraSql);
        database.execSQL(recordExtraSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder reminderSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", reminderSql);
        database.execSQL(reminderSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder reminderExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", reminderExtraSql);
        // The statements run in this order; if one throws, none of the later ones run and the
        // schema is left partly created.
        database.execSQL(reminderExtraSql.append(IapManager.decodeString("", "")).toString());
    }

    /**
     * onCreate is final, so subclasses can't change table creation and only add the other
     * callbacks.
     */
    public abstract static class HabitOpenHelper extends DatabaseOpenHelper {
        public HabitOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            // The platform helper compares this version, not SCHEMA_VERSION, with the version
            // stored in the file to choose between onCreate and onUpgrade.
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(Database database) {
            Log.i(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            HabitDaoMaster.createAllTables(database);
        }
    }
}
