package app.rensazo;

import app.crashreport.DelegatingTaskAdapter;

import app.callbacks.CompositeAdapter;

import app.dao.DaoMasterBase;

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

import org.greenrobot.greendao.database.a_2;
import org.greenrobot.greendao.database.b_2;

public final class HabitDaoMaster extends DaoMasterBase {
    public HabitDaoMaster(SQLiteDatabase database) {
        super(new DelegatingTaskAdapter(database));
        registerDaoClass(HabitDao.class);
        registerDaoClass(HabitCompletionDao.class);
        registerDaoClass(HabitConfigDao.class);
        registerDaoClass(HabitNoteDao.class);
        registerDaoClass(HabitNoteDraftDao.class);
        registerDaoClass(HabitRecordDao.class);
        registerDaoClass(HabitReminderDao.class);
    }

    // Runs one statement per table and index of the habit schema.
    public static void createAllTables(a_2 database) {
        StringBuilder habitSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", habitSql);
        database.b(habitSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder completionSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", completionSql);
        database.b(completionSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder configSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", configSql);
        database.b(configSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder configExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", configExtraSql);
        database.b(configExtraSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder noteSql = new StringBuilder();
        CompositeAdapter.appendParts("", "ui3Nhop3", "", noteSql);
        database.b(noteSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder noteDraftSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", noteDraftSql);
        database.b(noteDraftSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder recordSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", recordSql);
        database.b(recordSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder recordExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", recordExtraSql);
        database.b(recordExtraSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder reminderSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", reminderSql);
        database.b(reminderSql.append(IapManager.decodeString("", "")).toString());
        StringBuilder reminderExtraSql = new StringBuilder();
        CompositeAdapter.appendParts("", "", "", reminderExtraSql);
        database.b(reminderExtraSql.append(IapManager.decodeString("", "")).toString());
    }

    public abstract static class HabitOpenHelper extends b_2 {
        public HabitOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void a(a_2 database) {
            Log.i(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            HabitDaoMaster.createAllTables(database);
        }
    }
}
