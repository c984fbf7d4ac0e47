/*
 * Maps HabitNote objects to and from rows of a 17-column table through greenDAO. The two
 * bindValues methods write parameters 1 to 17 in Properties order, and the two readEntity methods
 * build or refresh a note from cursor columns 0 to 16 in that same order. The primary key is the
 * createTime value in column 0 rather than a separate id: readKey, getKey and updateKeyAfterInsert
 * all go through createTime, so it must differ between notes. Bind positions, cursor columns and
 * Property ordinals have to be kept in step by hand.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The Long key type is the boxed createTime, which serves as the key column for this table.
 */
public final class HabitNoteDao extends AbstractDao<HabitNote, Long> {

    /**
     * Table name used in greenDAO's generated SQL; it is computed once when the class loads.
     */
    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Hands the config to AbstractDao, which holds the database handle and column metadata used
     * below.
     */
    public HabitNoteDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitNote entity) {
        // The reset comes first because the statement is reused and null strings are skipped.
        // Without it, a null content would keep the previous note's text instead of being stored
        // as SQL NULL.
        stmt.clearBindings();
        // createTime goes to position 1 because it is the key column. Every other value sits one
        // past its Property ordinal; for example, Content is ordinal 4 at position 5.
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getHabitId());
        stmt.bindLong(4, entity.getEmojiId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // Stored as 1 or 0; readEntity reads column 5 and treats any non-zero short as true.
        stmt.bindLong(6, entity.getIsDelete() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
        stmt.bindLong(8, entity.getInt1());
        stmt.bindLong(9, entity.getInt2());
        // Floats are widened to double here and read back with getFloat, which returns the
        // original float exactly.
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

        // The temp strings follow the same null rule as content and other, at positions 15 to 17.
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(17, temp3);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HabitNote entity) {
        // Must bind exactly what the SQLiteStatement overload binds, position for position, since
        // both feed the columns that readEntity decodes.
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
    public final Long readKey(Cursor cursor, int offset) {
        // The key is the createTime stored in column 0.
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final HabitNote readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 16. Only the five string columns are null-checked;
        // numeric ones go straight into primitives and cannot come back null.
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
    public final Long updateKeyAfterInsert(HabitNote entity, long rowId) {
        // The reported row id overwrites createTime, since that field is the key; after an insert,
        // the entity's createTime holds whatever row id the database returned.
        entity.setCreateTime(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(HabitNote entity) {
        // A null entity gives a null key; otherwise createTime is boxed.
        if (entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    /**
     * Query descriptors whose ordinals match the cursor columns; CreateTime, ordinal 0, is the
     * only one flagged as primary key.
     */
    public static class Properties {
        public final static Property CreateTime = new Property(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property UpdateTime = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property HabitId = new Property(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property EmojiId = new Property(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Content = new Property(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property IsDelete = new Property(5, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(6, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int1 = new Property(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int2 = new Property(8, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float1 = new Property(9, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float2 = new Property(10, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(11, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long2 = new Property(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long3 = new Property(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp1 = new Property(14, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp2 = new Property(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp3 = new Property(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void readEntity(Cursor cursor, HabitNote entity, int offset) {
        // Refreshes an existing note in place, column for column the same as the constructor path
        // above; edit both together.
        entity.setCreateTime(cursor.getLong(0));
        entity.setUpdateTime(cursor.getLong(1));
        entity.setHabitId(cursor.getLong(2));
        entity.setEmojiId(cursor.getInt(3));
        entity.setContent(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setIsDelete(cursor.getShort(5) != 0);
        entity.setOther(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setInt1(cursor.getInt(7));
        entity.setInt2(cursor.getInt(8));
        entity.setFloat1(cursor.getFloat(9));
        entity.setFloat2(cursor.getFloat(10));
        entity.setLong1(cursor.getLong(11));
        entity.setLong2(cursor.getLong(12));
        entity.setLong3(cursor.getLong(13));
        entity.setTemp1(cursor.isNull(14) ? null : cursor.getString(14));
        entity.setTemp2(cursor.isNull(15) ? null : cursor.getString(15));
        entity.setTemp3(cursor.isNull(16) ? null : cursor.getString(16));
    }

    @Override
    public final boolean hasKey(HabitNote entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the greenDAO base class treat loaded notes as modifiable.
        return true;
    }
}
