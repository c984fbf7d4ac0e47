package habittracker.todolist.tickit.daily.planner.habitdata.db;


import app.session.IapManager;
import Cb.a_2;
import Cb.d_2;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitConfigDao extends a_2 {

    public static final String TABLENAME = IapManager.decodeString("", "");
    /**
     * Properties of entity HabitConfig.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static d_2 Id = new d_2(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static d_2 ConfigUpdateDate = new d_2(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 HabitId = new d_2(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 UpdateTime = new d_2(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 StartDate = new d_2(4, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 GoalType = new d_2(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 GoalValue = new d_2(6, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 EndPointType = new d_2(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 EndDate = new d_2(8, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 EndDayCount = new d_2(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 RepeatMode = new d_2(10, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 RepeatFlag = new d_2(11, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 IsDeleted = new d_2(12, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Other = new d_2(13, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int1 = new d_2(14, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Int2 = new d_2(15, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float1 = new d_2(16, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Float2 = new d_2(17, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long1 = new d_2(18, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long2 = new d_2(19, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Long3 = new d_2(20, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp1 = new d_2(21, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp2 = new d_2(22, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static d_2 Temp3 = new d_2(23, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public HabitConfigDao(Eb.a_2 config) {
        super(config);
    }

    @Override
    public final void c(SQLiteStatement stmt, Object o) {
        HabitConfig entity = (HabitConfig) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConfigUpdateDate());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getStartDate());
        stmt.bindLong(6, entity.getGoalType());
        stmt.bindDouble(7, entity.getGoalValue());
        stmt.bindLong(8, entity.getEndPointType());
        stmt.bindLong(9, entity.getEndDate());
        stmt.bindLong(10, entity.getEndDayCount());
        stmt.bindLong(11, entity.getRepeatMode());
        stmt.bindLong(12, entity.getRepeatFlag());
        stmt.bindLong(13, entity.getIsDeleted() ? 1L: 0L);
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(14, other);
        }
        stmt.bindLong(15, entity.getInt1());
        stmt.bindLong(16, entity.getInt2());
        stmt.bindDouble(17, entity.getFloat1());
        stmt.bindDouble(18, entity.getFloat2());
        stmt.bindLong(19, entity.getLong1());
        stmt.bindLong(20, entity.getLong2());
        stmt.bindLong(21, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(22, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(23, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(24, temp3);
        }
    }

    @Override
    public final void d(Object o, DatabaseStatement stmt) {
        HabitConfig entity = (HabitConfig) o;
        stmt.f();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConfigUpdateDate());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getStartDate());
        stmt.bindLong(6, entity.getGoalType());
        stmt.bindDouble(7, entity.getGoalValue());
        stmt.bindLong(8, entity.getEndPointType());
        stmt.bindLong(9, entity.getEndDate());
        stmt.bindLong(10, entity.getEndDayCount());
        stmt.bindLong(11, entity.getRepeatMode());
        stmt.bindLong(12, entity.getRepeatFlag());
        stmt.bindLong(13, entity.getIsDeleted() ? 1L: 0L);
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(14, other);
        }
        stmt.bindLong(15, entity.getInt1());
        stmt.bindLong(16, entity.getInt2());
        stmt.bindDouble(17, entity.getFloat1());
        stmt.bindDouble(18, entity.getFloat2());
        stmt.bindLong(19, entity.getLong1());
        stmt.bindLong(20, entity.getLong2());
        stmt.bindLong(21, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(22, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(23, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(24, temp3);
        }
    }

    @Override
    public final Long g(Object o) {
        HabitConfig entity = (HabitConfig) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final Object p(Cursor cursor) {
        HabitConfig entity = new HabitConfig(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getLong(1), // configUpdateDate
            cursor.getLong(2), // habitId
            cursor.getLong(3), // updateTime
            cursor.getLong(4), // startDate
            cursor.getInt(5), // goalType
            cursor.getFloat(6), // goalValue
            cursor.getInt(7), // endPointType
            cursor.getLong(8), // endDate
            cursor.getInt(9), // endDayCount
            cursor.getInt(10), // repeatMode
            cursor.getInt(11), // repeatFlag
            cursor.getShort(12) != 0, // isDeleted
            cursor.isNull(13) ? null : cursor.getString(13), // other
            cursor.getInt(14), // int1
            cursor.getInt(15), // int2
            cursor.getFloat(16), // float1
            cursor.getFloat(17), // float2
            cursor.getLong(18), // long1
            cursor.getLong(19), // long2
            cursor.getLong(20), // long3
            cursor.isNull(21) ? null : cursor.getString(21), // temp1
            cursor.isNull(22) ? null : cursor.getString(22), // temp2
            cursor.isNull(23) ? null : cursor.getString(23) // temp3
        );
        return entity;
    }

    @Override
    public final Long u(long rowId, Object o) {
        ((HabitConfig) o).setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
    
}
