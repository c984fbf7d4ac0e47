/*
 * Maps Habit objects to and from rows of a 21-column SQLite table for the greenDAO framework. To
 * write a row, the two bindValues methods fill parameters 1 to 21 in the same order as Properties
 * ordinals 0 to 20. To read one, readEntity either builds a new Habit or refreshes an existing one
 * from cursor columns in that same order. The key is the long id in column 0, and
 * updateKeyAfterInsert copies the database row id back into it. Bind positions, cursor columns and
 * Property ordinals are kept in step only by hand, so a change to one must be repeated in all
 * three.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The Long key type matches the boxed id that readKey, getKey and updateKeyAfterInsert return.
 */
public final class HabitDao extends AbstractDao<Habit, Long> {

    /**
     * Table name that greenDAO uses when it builds its SQL; it is computed once when the class
     * loads.
     */
    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Hands the config to AbstractDao, which holds the database handle and column metadata that
     * the methods below run against.
     */
    public HabitDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Habit entity) {
        // The statement is reused across rows, and null strings below are skipped rather than
        // bound. This reset is what turns a missing name into SQL NULL instead of leaving the
        // previous row's value in place.
        stmt.clearBindings();
        // SQLite parameters start at 1, so each value sits one past its Property ordinal: Id is
        // ordinal 0 at position 1, Name is ordinal 2 at position 3, and Temp3 is ordinal 20 at
        // position 21.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());

        String name = entity.getName();
        // A null name leaves position 3 unbound, so it is stored as NULL; readEntity checks isNull
        // on column 2 and gives back null.
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIconId());
        stmt.bindLong(5, entity.getIconType());
        stmt.bindLong(6, entity.getBgId());
        stmt.bindLong(7, entity.getDayPartType());
        stmt.bindLong(8, entity.getUpdateTime());
        // Booleans are stored as 1 or 0, and readEntity treats any non-zero short as true, so
        // archived true writes 1 and reads back as true.
        stmt.bindLong(9, entity.getIsArchived() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsDeleted() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(11, other);
        }
        stmt.bindLong(12, entity.getInt1());
        stmt.bindLong(13, entity.getInt2());
        // Floats are widened to double for binding and narrowed again by getFloat on read; the
        // widening is exact, so the stored float comes back unchanged.
        stmt.bindDouble(14, entity.getFloat1());
        stmt.bindDouble(15, entity.getFloat2());
        stmt.bindLong(16, entity.getLong1());
        stmt.bindLong(17, entity.getLong2());
        stmt.bindLong(18, entity.getLong3());

        // The three temp strings follow the same null rule as name and other, at positions 19 to
        // 21.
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
    public final void bindValues(DatabaseStatement stmt, Habit entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's statement wrapper. Both must bind
        // the same values at the same positions, or rows written through one path would be decoded
        // wrongly by readEntity.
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
    public final Long readKey(Cursor cursor, int offset) {
        // The key is the id held in column 0.
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Habit readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 20. Only the five string columns are
        // null-checked; numeric columns go straight into primitives and so can never come back as
        // null.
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
    public final Long updateKeyAfterInsert(Habit entity, long rowId) {
        // The row id reported for the insert is written into the id field, and the same value is
        // returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(Habit entity) {
        // A null entity yields a null key instead of a NullPointerException; otherwise the
        // primitive id is boxed.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Column descriptors for queries and sorting. Each ordinal equals the cursor column read in
     * readEntity, each Java type matches the cursor getter used there, and only Id has the
     * primary-key flag set.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property Type = new Property(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Name = new Property(2, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property IconId = new Property(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property IconType = new Property(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property BgId = new Property(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property DayPartType = new Property(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property UpdateTime = new Property(7, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property IsArchived = new Property(8, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property IsDeleted = new Property(9, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(10, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int1 = new Property(11, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int2 = new Property(12, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float1 = new Property(13, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float2 = new Property(14, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(15, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long2 = new Property(16, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long3 = new Property(17, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp1 = new Property(18, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp2 = new Property(19, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp3 = new Property(20, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void readEntity(Cursor cursor, Habit entity, int offset) {
        // Refreshes an existing Habit in place, reading the same columns in the same order as the
        // constructor-based readEntity; a change to one must be copied to the other.
        entity.setId(cursor.getLong(0));
        entity.setType(cursor.getInt(1));
        entity.setName(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setIconId(cursor.getInt(3));
        entity.setIconType(cursor.getInt(4));
        entity.setBgId(cursor.getInt(5));
        entity.setDayPartType(cursor.getInt(6));
        entity.setUpdateTime(cursor.getLong(7));
        // Uses the same 1/0 decoding as the constructor path: any non-zero short means true.
        entity.setIsArchived(cursor.getShort(8) != 0);
        entity.setIsDeleted(cursor.getShort(9) != 0);
        entity.setOther(cursor.isNull(10) ? null : cursor.getString(10));
        entity.setInt1(cursor.getInt(11));
        entity.setInt2(cursor.getInt(12));
        entity.setFloat1(cursor.getFloat(13));
        entity.setFloat2(cursor.getFloat(14));
        entity.setLong1(cursor.getLong(15));
        entity.setLong2(cursor.getLong(16));
        entity.setLong3(cursor.getLong(17));
        entity.setTemp1(cursor.isNull(18) ? null : cursor.getString(18));
        entity.setTemp2(cursor.isNull(19) ? null : cursor.getString(19));
        entity.setTemp3(cursor.isNull(20) ? null : cursor.getString(20));
    }

    @Override
    public final boolean hasKey(Habit entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that Habit objects may be changed after
        // they are loaded.
        return true;
    }
}
