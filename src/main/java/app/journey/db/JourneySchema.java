/*
 * Registers the two journey DAO classes with greenDAO under schema version 4 and hands out
 * sessions built from the resulting config map. createAllTables runs three SQL statements, each
 * built from CompositeAdapter.appendLocalized and IapManager.decodeString. JourneyOpenHelper calls
 * it from onCreate, so the statements run when the database file is first created.
 */
package app.journey.db;

import app.rensazo.CompositeAdapter;

import app.session.IapManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao;
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class JourneySchema extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 4;

    public JourneySchema(Database database) {
        super(database, SCHEMA_VERSION);
        // These calls fill daoConfigMap, which JourneyDaoSession reads by DAO class; a DAO left
        // out here would have no config there.
        registerDaoClass(JourneyDataDao.class);
        registerDaoClass(JourneyRecordDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        return new JourneyDaoSession(db, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Both overloads build the same JourneyDaoSession, which sets the identity scope of both
        // its DAOs to session scope by itself.
        return new JourneyDaoSession(db, daoConfigMap);
    }

    public static void createAllTables(Database database) {
        String dataTableName = JourneyDataDao.TABLENAME;
        StringBuilder stringBuilder = new StringBuilder();
        // Each statement gets a fresh StringBuilder, so no text from one statement carries into
        // the next execSQL call.
        CompositeAdapter.appendLocalized("", "", "", stringBuilder);
        database.execSQL(stringBuilder.append(IapManager.decodeString("", "")).toString());
        String recordTableName = JourneyRecordDao.TABLENAME;
        StringBuilder stringBuilder2 = new StringBuilder();
        CompositeAdapter.appendLocalized("", "", "", stringBuilder2);
        database.execSQL(stringBuilder2.append(IapManager.decodeString("", "")).toString());
        StringBuilder stringBuilder22 = new StringBuilder();
        CompositeAdapter.appendLocalized("", "", "", stringBuilder22);
        database.execSQL(stringBuilder22.append(IapManager.decodeString("", "")).toString());
    }

    public static abstract class JourneyOpenHelper extends DatabaseOpenHelper {
        public JourneyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Marked final, so subclasses of this helper keep table creation as written and can only
         * override the other callbacks.
         */
        @Override
        public final void onCreate(Database db) {
            Log.i(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            JourneySchema.createAllTables(db);
        }
    }
}
