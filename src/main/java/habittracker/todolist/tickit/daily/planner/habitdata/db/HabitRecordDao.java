package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import dao.HabitDao2;
import dao.CalendarInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitRecordDao extends HabitDao2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    public static class Properties {

        public static final CalendarInfo Id = new CalendarInfo(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));

        public static final CalendarInfo RecordDate = new CalendarInfo(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo HabitId = new CalendarInfo(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo UpdateTime = new CalendarInfo(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo ProgressValue = new CalendarInfo(4, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo TargetValue = new CalendarInfo(5, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Status = new CalendarInfo(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo LastAddValue = new CalendarInfo(7, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Other = new CalendarInfo(8, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Int1 = new CalendarInfo(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Int2 = new CalendarInfo(10, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Float1 = new CalendarInfo(11, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Float2 = new CalendarInfo(12, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long1 = new CalendarInfo(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long2 = new CalendarInfo(14, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long3 = new CalendarInfo(15, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp1 = new CalendarInfo(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp2 = new CalendarInfo(17, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp3 = new CalendarInfo(18, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        HabitRecord entity = (HabitRecord) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordDate());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindDouble(5, entity.getProgressValue());
        stmt.bindDouble(6, entity.getTargetValue());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindDouble(8, entity.getLastAddValue());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(9, other);
        }
        stmt.bindLong(10, entity.getInt1());
        stmt.bindLong(11, entity.getInt2());
        stmt.bindDouble(12, entity.getFloat1());
        stmt.bindDouble(13, entity.getFloat2());
        stmt.bindLong(14, entity.getLong1());
        stmt.bindLong(15, entity.getLong2());
        stmt.bindLong(16, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(17, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(18, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(19, temp3);
        }
    }

    @Override
    public final void bindValues(Object o, DatabaseStatement stmt) {
        HabitRecord entity = (HabitRecord) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordDate());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindDouble(5, entity.getProgressValue());
        stmt.bindDouble(6, entity.getTargetValue());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindDouble(8, entity.getLastAddValue());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(9, other);
        }
        stmt.bindLong(10, entity.getInt1());
        stmt.bindLong(11, entity.getInt2());
        stmt.bindDouble(12, entity.getFloat1());
        stmt.bindDouble(13, entity.getFloat2());
        stmt.bindLong(14, entity.getLong1());
        stmt.bindLong(15, entity.getLong2());
        stmt.bindLong(16, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(17, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(18, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(19, temp3);
        }
    }

    @Override
    public final Long getKey(Object o) {
        HabitRecord entity = (HabitRecord) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        HabitRecord entity = new HabitRecord(
            cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), // id
            cursor.getLong(1), // recordDate
            cursor.getLong(2), // habitId
            cursor.getLong(3), // updateTime
            cursor.getFloat(4), // progressValue
            cursor.getFloat(5), // targetValue
            cursor.getInt(6), // status
            cursor.getFloat(7), // lastAddValue
            cursor.isNull(8) ? null : cursor.getString(8), // other
            cursor.getInt(9), // int1
            cursor.getInt(10), // int2
            cursor.getFloat(11), // float1
            cursor.getFloat(12), // float2
            cursor.getLong(13), // long1
            cursor.getLong(14), // long2
            cursor.getLong(15), // long3
            cursor.isNull(16) ? null : cursor.getString(16), // temp1
            cursor.isNull(17) ? null : cursor.getString(17), // temp2
            cursor.isNull(18) ? null : cursor.getString(18) // temp3
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(long rowId, Object entity) {
        ((HabitRecord) entity).setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    public HabitRecordDao(daoconfig.DaoConfig config) {
        super(config);
    }
}
