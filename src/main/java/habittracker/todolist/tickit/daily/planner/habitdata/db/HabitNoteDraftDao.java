package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import dao.HabitDao2;
import dao.CalendarInfo;

import config.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class HabitNoteDraftDao extends HabitDao2 {

    public static final String TABLENAME = IapManager.decodeString("", "");

    public HabitNoteDraftDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        HabitNoteDraft entity = (HabitNoteDraft) object;
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHabitId());
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getEmojiPosition());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final void bindValues(Object object, DatabaseStatement stmt) {
        HabitNoteDraft entity = (HabitNoteDraft) object;
        stmt.f();
        stmt.bindLong(1, entity.getHabitId());
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getEmojiPosition());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final Long readKey(Cursor cursor) {
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object readEntity(Cursor cursor) {
        HabitNoteDraft entity = new HabitNoteDraft(
                cursor.getLong(0), // habitId
                cursor.getLong(1), // createTime
                cursor.getInt(2), // emojiPosition
                cursor.isNull(3) ? null : cursor.getString(3), // content
                cursor.isNull(4) ? null : cursor.getString(4), // other
                cursor.getLong(5) // long1
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(long rowId, Object object) {
        ((HabitNoteDraft) object).setHabitId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(Object object) {
        HabitNoteDraft entity = (HabitNoteDraft) object;
        if (entity != null) {
            return entity.getHabitId();
        } else {
            return null;
        }
    }

    public static class Properties {
        public final static CalendarInfo HabitId = new CalendarInfo(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static CalendarInfo CreateTime = new CalendarInfo(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo EmojiPosition = new CalendarInfo(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Content = new CalendarInfo(3, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Other = new CalendarInfo(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static CalendarInfo Long1 = new CalendarInfo(5, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

}
