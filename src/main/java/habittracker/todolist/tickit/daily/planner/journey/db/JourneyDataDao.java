package habittracker.todolist.tickit.daily.planner.journey.db;

import app.session.IapManager;

import Cb.a_2;
import Cb.d_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for JourneyData entities.
*/
public final class JourneyDataDao extends a_2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Properties of entity JourneyData.
     */
    public static class Properties {
        public final static d_2 JourneyId = new d_2(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static d_2 Level = new d_2(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 StartTime = new d_2(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 UpdateTime = new d_2(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Finished = new d_2(4, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 FinishedCount = new d_2(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 LastFinishedTime = new d_2(6, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Other = new d_2(7, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int1 = new d_2(8, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int2 = new d_2(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float1 = new d_2(10, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float2 = new d_2(11, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long1 = new d_2(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long2 = new d_2(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long3 = new d_2(14, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp1 = new d_2(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp2 = new d_2(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp3 = new d_2(17, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public JourneyDataDao(Eb.a_2 config) {
        super(config);
    }

    @Override
    public final void d(Object o, DatabaseStatement stmt) {
        JourneyData entity = (JourneyData) o;
        stmt.f();
        stmt.bindLong(1, entity.getJourneyId());
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getFinished() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishedCount());
        stmt.bindLong(7, entity.getLastFinishedTime());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(8, Other);
        }
        stmt.bindLong(9, entity.getInt1());
        stmt.bindLong(10, entity.getInt2());
        stmt.bindDouble(11, entity.getFloat1());
        stmt.bindDouble(12, entity.getFloat2());
        stmt.bindLong(13, entity.getLong1());
        stmt.bindLong(14, entity.getLong2());
        stmt.bindLong(15, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(16, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(17, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(18, Temp3);
        }
    }

    @Override
    public final void c(SQLiteStatement stmt, Object o) {
        JourneyData entity = (JourneyData) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.getJourneyId());
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getFinished() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishedCount());
        stmt.bindLong(7, entity.getLastFinishedTime());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(8, Other);
        }
        stmt.bindLong(9, entity.getInt1());
        stmt.bindLong(10, entity.getInt2());
        stmt.bindDouble(11, entity.getFloat1());
        stmt.bindDouble(12, entity.getFloat2());
        stmt.bindLong(13, entity.getLong1());
        stmt.bindLong(14, entity.getLong2());
        stmt.bindLong(15, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(16, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(17, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(18, Temp3);
        }
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.getLong(0);
    }    

    @Override
    public final Object p(Cursor cursor) {
        JourneyData entity = new JourneyData(
            cursor.getLong(0), // JourneyId
            cursor.getInt(1), // Level
            cursor.getLong(2), // StartTime
            cursor.getLong(3), // UpdateTime
            cursor.getShort(4) != 0, // Finished
            cursor.getInt(5), // FinishedCount
            cursor.getLong(6), // LastFinishedTime
            cursor.isNull(7) ? null : cursor.getString(7), // Other
            cursor.getInt(8), // Int1
            cursor.getInt(9), // Int2
            cursor.getFloat(10), // Float1
            cursor.getFloat(11), // Float2
            cursor.getLong(12), // Long1
            cursor.getLong(13), // Long2
            cursor.getLong(14), // Long3
            cursor.isNull(15) ? null : cursor.getString(15), // Temp1
            cursor.isNull(16) ? null : cursor.getString(16), // Temp2
            cursor.isNull(17) ? null : cursor.getString(17) // Temp3
        );
        return entity;
    }
    
    @Override
    public final Long u(long rowId, Object o) {
        ((JourneyData) o).setJourneyId(rowId);
        return rowId;
    }
    
    @Override
    public final Long g(Object o) {
        JourneyData entity = (JourneyData) o;
        if(entity != null) {
            return entity.getJourneyId();
        } else {
            return null;
        }
    }
}
