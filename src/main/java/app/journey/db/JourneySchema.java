package app.journey.db;

import schema.BaseSchema;

import app.callbacks.CompositeAdapter;

import app.session.IapManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao;
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public final class JourneySchema extends BaseSchema {
    protected JourneySchema() {
        super(null);
    }

    public static void createAllTables(Database database) {
        String dataTableName = JourneyDataDao.TABLENAME;
        StringBuilder stringBuilder = new StringBuilder();
        CompositeAdapter.appendLocalized("", "", "", stringBuilder);
        database.b(stringBuilder.append(IapManager.decodeString("", "")).toString());
        String recordTableName = JourneyRecordDao.TABLENAME;
        StringBuilder stringBuilder2 = new StringBuilder();
        CompositeAdapter.appendLocalized("", "", "", stringBuilder2);
        database.b(stringBuilder2.append(IapManager.decodeString("", "")).toString());
        StringBuilder stringBuilder22 = new StringBuilder();
        CompositeAdapter.appendLocalized("", "", "", stringBuilder22);
        database.b(stringBuilder22.append(IapManager.decodeString("", "")).toString());
    }

    public static abstract class JourneyOpenHelper extends DatabaseOpenHelper {
        public JourneyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void a(Database db) {
            Log.i(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            JourneySchema.createAllTables(db);
        }
    }
}
