package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import dao.HabitDao2;
import dao.CalendarInfo;

import config.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitDao extends HabitDao2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    public HabitDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Habit entity = (Habit) object;
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIconId());
        stmt.bindLong(5, entity.getIconType());
        stmt.bindLong(6, entity.getBgId());
        stmt.bindLong(7, entity.getDayPartType());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getIsArchived() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsDeleted() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(11, other);
        }
        stmt.bindLong(12, entity.getInt1());
        stmt.bindLong(13, entity.getInt2());
        stmt.bindDouble(14, entity.getFloat1());
        stmt.bindDouble(15, entity.getFloat2());
        stmt.bindLong(16, entity.getLong1());
        stmt.bindLong(17, entity.getLong2());
        stmt.bindLong(18, entity.getLong3());

        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(19, temp1);
        }

        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(20, temp2);
        }

        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(21, temp3);
        }
    }

    @Override
    public final void bindValues(Object object, DatabaseStatement stmt) {
        Habit entity = (Habit) object;
        stmt.f();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIconId());
        stmt.bindLong(5, entity.getIconType());
        stmt.bindLong(6, entity.getBgId());
        stmt.bindLong(7, entity.getDayPartType());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getIsArchived() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsDeleted() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(11, other);
        }
        stmt.bindLong(12, entity.getInt1());
        stmt.bindLong(13, entity.getInt2());
        stmt.bindDouble(14, entity.getFloat1());
        stmt.bindDouble(15, entity.getFloat2());
        stmt.bindLong(16, entity.getLong1());
        stmt.bindLong(17, entity.getLong2());
        stmt.bindLong(18, entity.getLong3());

        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(19, temp1);
        }

        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(20, temp2);
        }

        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(21, temp3);
        }
    }

    @Override
    public final Long readKey(Cursor cursor) {
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object readEntity(Cursor cursor) {
        Habit entity = new Habit(
                cursor.getLong(0), // id
                cursor.getInt(1), // type
                cursor.isNull(2) ? null : cursor.getString(2), // name
                cursor.getInt(3), // iconId
                cursor.getInt(4), // iconType
                cursor.getInt(5), // bgId
                cursor.getInt(6), // dayPartType
                cursor.getLong(7), // updateTime
                cursor.getShort(8) != 0, // isArchived
                cursor.getShort(9) != 0, // isDeleted
                cursor.isNull(10) ? null : cursor.getString(10), // other
                cursor.getInt(11), // int1
                cursor.getInt(12), // int2
                cursor.getFloat(13), // float1
                cursor.getFloat(14), // float2
                cursor.getLong(15), // long1
                cursor.getLong(16), // long2
                cursor.getLong(17), // long3
                cursor.isNull(18) ? null : cursor.getString(18), // temp1
                cursor.isNull(19) ? null : cursor.getString(19), // temp2
                cursor.isNull(20) ? null : cursor.getString(20) // temp3
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(long rowId, Object object) {
        ((Habit) object).setId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(Object object) {
        Habit entity = (Habit) object;
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public static class Properties {
        public final static CalendarInfo Id = new CalendarInfo(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static CalendarInfo Type = new CalendarInfo(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Name = new CalendarInfo(2, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo IconId = new CalendarInfo(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo IconType = new CalendarInfo(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo BgId = new CalendarInfo(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo DayPartType = new CalendarInfo(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo UpdateTime = new CalendarInfo(7, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo IsArchived = new CalendarInfo(8, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo IsDeleted = new CalendarInfo(9, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Other = new CalendarInfo(10, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Int1 = new CalendarInfo(11, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Int2 = new CalendarInfo(12, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Float1 = new CalendarInfo(13, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Float2 = new CalendarInfo(14, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long1 = new CalendarInfo(15, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long2 = new CalendarInfo(16, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long3 = new CalendarInfo(17, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp1 = new CalendarInfo(18, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp2 = new CalendarInfo(19, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp3 = new CalendarInfo(20, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

}
