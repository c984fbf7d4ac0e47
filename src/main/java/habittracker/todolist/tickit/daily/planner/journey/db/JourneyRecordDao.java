package habittracker.todolist.tickit.daily.planner.journey.db;

import app.session.IapManager;

import Cb.a_2;
import Cb.d_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for JourneyRecord entities.
*/
public final class JourneyRecordDao extends a_2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Properties of entity JourneyRecord.
     */
    public static class Properties {
        public final static d_2 Id = new d_2(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static d_2 Day = new d_2(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 JourneyId = new d_2(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 FinishedTasks = new d_2(3, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 DayTaskCount = new d_2(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Other = new d_2(5, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int1 = new d_2(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int2 = new d_2(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float1 = new d_2(8, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float2 = new d_2(9, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long1 = new d_2(10, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long2 = new d_2(11, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long3 = new d_2(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp1 = new d_2(13, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp2 = new d_2(14, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp3 = new d_2(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public JourneyRecordDao(Eb.a_2 config) {
        super(config);
    }

    @Override
    public final void d(Object o, DatabaseStatement stmt) {
        JourneyRecord entity = (JourneyRecord) o;
        stmt.f();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getJourneyId());
 
        String FinishedTasks = entity.getFinishedTasks();
        if (FinishedTasks != null) {
            stmt.bindString(4, FinishedTasks);
        }
        stmt.bindLong(5, entity.getDayTaskCount());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(6, Other);
        }
        stmt.bindLong(7, entity.getInt1());
        stmt.bindLong(8, entity.getInt2());
        stmt.bindDouble(9, entity.getFloat1());
        stmt.bindDouble(10, entity.getFloat2());
        stmt.bindLong(11, entity.getLong1());
        stmt.bindLong(12, entity.getLong2());
        stmt.bindLong(13, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(14, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(15, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(16, Temp3);
        }
    }

    @Override
    public final void c(SQLiteStatement stmt, Object o) {
        JourneyRecord entity = (JourneyRecord) o;
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getJourneyId());
 
        String FinishedTasks = entity.getFinishedTasks();
        if (FinishedTasks != null) {
            stmt.bindString(4, FinishedTasks);
        }
        stmt.bindLong(5, entity.getDayTaskCount());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(6, Other);
        }
        stmt.bindLong(7, entity.getInt1());
        stmt.bindLong(8, entity.getInt2());
        stmt.bindDouble(9, entity.getFloat1());
        stmt.bindDouble(10, entity.getFloat2());
        stmt.bindLong(11, entity.getLong1());
        stmt.bindLong(12, entity.getLong2());
        stmt.bindLong(13, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(14, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(15, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(16, Temp3);
        }
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object p(Cursor cursor) {
        JourneyRecord entity = new JourneyRecord(
            cursor.isNull(0) ? null : cursor.getLong(0), // Id
            cursor.getInt(1), // Day
            cursor.getLong(2), // JourneyId
            cursor.isNull(3) ? null : cursor.getString(3), // FinishedTasks
            cursor.getInt(4), // DayTaskCount
            cursor.isNull(5) ? null : cursor.getString(5), // Other
            cursor.getInt(6), // Int1
            cursor.getInt(7), // Int2
            cursor.getFloat(8), // Float1
            cursor.getFloat(9), // Float2
            cursor.getLong(10), // Long1
            cursor.getLong(11), // Long2
            cursor.getLong(12), // Long3
            cursor.isNull(13) ? null : cursor.getString(13), // Temp1
            cursor.isNull(14) ? null : cursor.getString(14), // Temp2
            cursor.isNull(15) ? null : cursor.getString(15) // Temp3
        );
        return entity;
    }
    
    @Override
    public final Long u(long rowId, Object o) {
        ((JourneyRecord) o).setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long g(Object o) {
        JourneyRecord entity = (JourneyRecord) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
}
