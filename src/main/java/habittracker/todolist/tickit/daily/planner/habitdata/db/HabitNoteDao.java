package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import dao.HabitDao2;
import dao.CalendarInfo;

import config.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitNoteDao extends HabitDao2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    public HabitNoteDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        HabitNote entity = (HabitNote) object;
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getEmojiId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getIsDelete() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
        stmt.bindLong(8, entity.getInt1());
        stmt.bindLong(9, entity.getInt2());
        stmt.bindDouble(10, entity.getFloat1());
        stmt.bindDouble(11, entity.getFloat2());
        stmt.bindLong(12, entity.getLong1());
        stmt.bindLong(13, entity.getLong2());
        stmt.bindLong(14, entity.getLong3());

        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(15, temp1);
        }

        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(16, temp2);
        }

        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(17, temp3);
        }
    }

    @Override
    public final void bindValues(Object object, DatabaseStatement stmt) {
        HabitNote entity = (HabitNote) object;
        stmt.f();
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getEmojiId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getIsDelete() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
        stmt.bindLong(8, entity.getInt1());
        stmt.bindLong(9, entity.getInt2());
        stmt.bindDouble(10, entity.getFloat1());
        stmt.bindDouble(11, entity.getFloat2());
        stmt.bindLong(12, entity.getLong1());
        stmt.bindLong(13, entity.getLong2());
        stmt.bindLong(14, entity.getLong3());

        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(15, temp1);
        }

        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(16, temp2);
        }

        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(17, temp3);
        }
    }

    @Override
    public final Long readKey(Cursor cursor) {
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object readEntity(Cursor cursor) {
        HabitNote entity = new HabitNote(
                cursor.getLong(0), // createTime
                cursor.getLong(1), // updateTime
                cursor.getLong(2), // habitId
                cursor.getInt(3), // emojiId
                cursor.isNull(4) ? null : cursor.getString(4), // content
                cursor.getShort(5) != 0, // isDelete
                cursor.isNull(6) ? null : cursor.getString(6), // other
                cursor.getInt(7), // int1
                cursor.getInt(8), // int2
                cursor.getFloat(9), // float1
                cursor.getFloat(10), // float2
                cursor.getLong(11), // long1
                cursor.getLong(12), // long2
                cursor.getLong(13), // long3
                cursor.isNull(14) ? null : cursor.getString(14), // temp1
                cursor.isNull(15) ? null : cursor.getString(15), // temp2
                cursor.isNull(16) ? null : cursor.getString(16) // temp3
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(long rowId, Object object) {
        ((HabitNote) object).setCreateTime(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(Object object) {
        HabitNote entity = (HabitNote) object;
        if (entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    public static class Properties {
        public final static CalendarInfo CreateTime = new CalendarInfo(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static CalendarInfo UpdateTime = new CalendarInfo(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo HabitId = new CalendarInfo(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo EmojiId = new CalendarInfo(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Content = new CalendarInfo(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo IsDelete = new CalendarInfo(5, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Other = new CalendarInfo(6, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Int1 = new CalendarInfo(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Int2 = new CalendarInfo(8, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Float1 = new CalendarInfo(9, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Float2 = new CalendarInfo(10, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long1 = new CalendarInfo(11, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long2 = new CalendarInfo(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long3 = new CalendarInfo(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp1 = new CalendarInfo(14, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp2 = new CalendarInfo(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Temp3 = new CalendarInfo(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

}
