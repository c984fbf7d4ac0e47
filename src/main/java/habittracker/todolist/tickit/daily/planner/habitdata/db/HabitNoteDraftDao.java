/*
 * Maps HabitNoteDraft objects to and from a six-column table through greenDAO. bindValues writes
 * parameters 1 to 6 in Properties order, and readEntity reads columns 0 to 5 in the same order.
 * The key is habitId in column 0, so the table holds at most one draft per habitId, and an insert
 * copies the reported row id back into habitId.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The Long key type is the boxed habitId.
 */
public final class HabitNoteDraftDao extends AbstractDao<HabitNoteDraft, Long> {

    /**
     * Table name for greenDAO's generated SQL; it is computed once when the class loads.
     */
    public static final String TABLENAME = IapManager.decodeString("", "");

    public HabitNoteDraftDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitNoteDraft entity) {
        // The reset matters because content and other are skipped when null. Without it, they
        // would inherit the previous draft's strings instead of being stored as NULL.
        stmt.clearBindings();
        // habitId is the key, bound at position 1. Each field sits one past its Property ordinal;
        // for example, Content is ordinal 3 at position 4.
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
    public final void bindValues(DatabaseStatement stmt, HabitNoteDraft entity) {
        // Must match the SQLiteStatement overload position for position, since readEntity decodes
        // both the same way.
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
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final HabitNoteDraft readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 5; only content and other may come back null, while
        // the rest are read into primitives.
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
    public final Long updateKeyAfterInsert(HabitNoteDraft entity, long rowId) {
        // The reported row id replaces habitId, so after an insert habitId holds the key the
        // database used.
        entity.setHabitId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(HabitNoteDraft entity) {
        // A null entity gives a null key; otherwise habitId is boxed.
        if (entity != null) {
            return entity.getHabitId();
        } else {
            return null;
        }
    }

    /**
     * HabitId, ordinal 0, is the only property flagged as primary key; the ordinals match the
     * cursor columns read in readEntity.
     */
    public static class Properties {
        public final static Property HabitId = new Property(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property CreateTime = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property EmojiPosition = new Property(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Content = new Property(3, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(5, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void readEntity(Cursor cursor, HabitNoteDraft entity, int offset) {
        // Refreshes an existing draft in the same column order as the constructor path above; a
        // change to either must be mirrored in the other.
        entity.setHabitId(cursor.getLong(0));
        entity.setCreateTime(cursor.getLong(1));
        entity.setEmojiPosition(cursor.getInt(2));
        entity.setContent(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setOther(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setLong1(cursor.getLong(5));
    }

    @Override
    public final boolean hasKey(HabitNoteDraft entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
