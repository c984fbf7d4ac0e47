package habittracker.todolist.tickit.daily.planner.habitdata.db;


import app.session.IapManager;
import Cb.a_2;
import Cb.d_2;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitCompletion;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitCompletionDao extends a_2 {

    public static final String TABLENAME = IapManager.decodeString("", "");
    /**
     * Properties of entity HabitCompletion.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static d_2 Date = new d_2(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static d_2 UpdateTime = new d_2(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 FinishedCount = new d_2(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 ScheduledCount = new d_2(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Other = new d_2(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long1 = new d_2(5, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public HabitCompletionDao(Eb.a_2 config) {
        super(config);
    }

    @Override
    public final void c(SQLiteStatement stmt, Object o) {
        HabitCompletion entity = (HabitCompletion) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDate());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getFinishedCount());
        stmt.bindLong(4, entity.getScheduledCount());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final void d(Object o, DatabaseStatement stmt) {
        HabitCompletion entity = (HabitCompletion) o;
        stmt.f();
        stmt.bindLong(1, entity.getDate());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getFinishedCount());
        stmt.bindLong(4, entity.getScheduledCount());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final Long g(Object o) {
        HabitCompletion entity = (HabitCompletion) o;
        if(entity != null) {
            return entity.getDate();
        } else {
            return null;
        }
    }

    @Override
    public final Object p(Cursor cursor) {
        HabitCompletion entity = new HabitCompletion(
            cursor.getLong(0), // date
            cursor.getLong(1), // updateTime
            cursor.getInt(2), // finishedCount
            cursor.getInt(3), // scheduledCount
            cursor.isNull(4) ? null : cursor.getString(4), // other
            cursor.getLong(5) // long1
        );
        return entity;
    }

    @Override
    public final Long u(long rowId, Object o) {
        ((HabitCompletion) o).setDate(rowId);
        return rowId;
    }
    
    @Override
    public final Long q(Cursor cursor) {
        return cursor.getLong(0);
    }    
    
}
