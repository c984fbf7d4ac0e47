package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import dao.HabitDao2;
import dao.CalendarInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitReminderDao extends HabitDao2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    public static class Properties {

        public static final CalendarInfo Id = new CalendarInfo(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));

        public static final CalendarInfo HabitId = new CalendarInfo(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo ReminderId = new CalendarInfo(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Hour = new CalendarInfo(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Minute = new CalendarInfo(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo RepeatMode = new CalendarInfo(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo RepeatFlag = new CalendarInfo(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo SoundId = new CalendarInfo(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Enable = new CalendarInfo(8, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Encouragement = new CalendarInfo(9, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo UpdateTime = new CalendarInfo(10, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Other = new CalendarInfo(11, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Int1 = new CalendarInfo(12, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Int2 = new CalendarInfo(13, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Float1 = new CalendarInfo(14, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Float2 = new CalendarInfo(15, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long1 = new CalendarInfo(16, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long2 = new CalendarInfo(17, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Long3 = new CalendarInfo(18, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp1 = new CalendarInfo(19, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp2 = new CalendarInfo(20, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final CalendarInfo Temp3 = new CalendarInfo(21, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        HabitReminder entity = (HabitReminder) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHabitId());
        stmt.bindLong(3, entity.getReminderId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getRepeatMode());
        stmt.bindLong(7, entity.getRepeatFlag());
        stmt.bindLong(8, entity.getSoundId());
        stmt.bindLong(9, entity.getEnable() ? 1L: 0L);
 
        String encouragement = entity.getEncouragement();
        if (encouragement != null) {
            stmt.bindString(10, encouragement);
        }
        stmt.bindLong(11, entity.getUpdateTime());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
        stmt.bindLong(13, entity.getInt1());
        stmt.bindLong(14, entity.getInt2());
        stmt.bindDouble(15, entity.getFloat1());
        stmt.bindDouble(16, entity.getFloat2());
        stmt.bindLong(17, entity.getLong1());
        stmt.bindLong(18, entity.getLong2());
        stmt.bindLong(19, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(20, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(21, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(22, temp3);
        }
    }

    @Override
    public final void bindValues(Object o, DatabaseStatement stmt) {
        HabitReminder entity = (HabitReminder) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHabitId());
        stmt.bindLong(3, entity.getReminderId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getRepeatMode());
        stmt.bindLong(7, entity.getRepeatFlag());
        stmt.bindLong(8, entity.getSoundId());
        stmt.bindLong(9, entity.getEnable() ? 1L: 0L);
 
        String encouragement = entity.getEncouragement();
        if (encouragement != null) {
            stmt.bindString(10, encouragement);
        }
        stmt.bindLong(11, entity.getUpdateTime());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
        stmt.bindLong(13, entity.getInt1());
        stmt.bindLong(14, entity.getInt2());
        stmt.bindDouble(15, entity.getFloat1());
        stmt.bindDouble(16, entity.getFloat2());
        stmt.bindLong(17, entity.getLong1());
        stmt.bindLong(18, entity.getLong2());
        stmt.bindLong(19, entity.getLong3());
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(20, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(21, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(22, temp3);
        }
    }

    @Override
    public final Long getKey(Object o) {
        HabitReminder entity = (HabitReminder) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        HabitReminder entity = new HabitReminder(
            cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), // id
            cursor.getLong(1), // habitId
            cursor.getInt(2), // reminderId
            cursor.getInt(3), // hour
            cursor.getInt(4), // minute
            cursor.getInt(5), // repeatMode
            cursor.getInt(6), // repeatFlag
            cursor.getInt(7), // soundId
            cursor.getShort(8) != 0, // enable
            cursor.isNull(9) ? null : cursor.getString(9), // encouragement
            cursor.getLong(10), // updateTime
            cursor.isNull(11) ? null : cursor.getString(11), // other
            cursor.getInt(12), // int1
            cursor.getInt(13), // int2
            cursor.getFloat(14), // float1
            cursor.getFloat(15), // float2
            cursor.getLong(16), // long1
            cursor.getLong(17), // long2
            cursor.getLong(18), // long3
            cursor.isNull(19) ? null : cursor.getString(19), // temp1
            cursor.isNull(20) ? null : cursor.getString(20), // temp2
            cursor.isNull(21) ? null : cursor.getString(21) // temp3
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(long rowId, Object entity) {
        ((HabitReminder) entity).setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    public HabitReminderDao(daoconfig.DaoConfig config) {
        super(config);
    }
}
