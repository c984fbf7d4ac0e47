/*
 * Maps HabitConfig objects to a 24-column table through an EntityDao, keyed by a nullable Long id
 * that the database assigns on insert. bindValues writes the fields to bind positions 1 to 24 in
 * Properties order, and both readEntity forms read them back from cursor indexes 0 to 23. Nullable
 * values (id and the four strings) are left unbound when null and read back as null, and the
 * boolean is stored as 1 or 0. The table and column names are decoded when the class loads.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;



import text.StringDecoder;
import app.session.IapManager;
import app.dao.EntityDao;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Constructed only with a DaoConfig handed to EntityDao, which receives the overrides below.
 */
public final class HabitConfigDao extends EntityDao<HabitConfig, Long> {

    /**
     * Resolved once when the class is loaded.
     */
    public static final String TABLENAME = StringDecoder.decodeString("", "");
    /**
     * Properties of entity HabitConfig.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key column and the only boxed numeric type, so it can be absent
         * before insert.
         */
        public final static Property Id = new Property(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property ConfigUpdateDate = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property HabitId = new Property(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property UpdateTime = new Property(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property StartDate = new Property(4, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * GoalValue, Float1 and Float2 are floats: bindDouble widens them for writing, and
         * getFloat narrows them again on reading.
         */
        public final static Property GoalType = new Property(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property GoalValue = new Property(6, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * The end, repeat and type fields are plain ints and longs with no checks here; any value
         * is written and read back unchanged.
         */
        public final static Property EndPointType = new Property(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property EndDate = new Property(8, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property EndDayCount = new Property(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property RepeatMode = new Property(10, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property RepeatFlag = new Property(11, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * Stored as an integer column holding 1 or 0.
         */
        public final static Property IsDeleted = new Property(12, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(13, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * Int1 through Long3 are primitives and are always bound; they can't be stored as NULL.
         */
        public final static Property Int1 = new Property(14, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int2 = new Property(15, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float1 = new Property(16, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float2 = new Property(17, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(18, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long2 = new Property(19, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long3 = new Property(20, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * Like Other, the three Temp strings are the only nullable text columns and map to bind
         * positions 22 to 24.
         */
        public final static Property Temp1 = new Property(21, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp2 = new Property(22, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp3 = new Property(23, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public HabitConfigDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitConfig entity) {
        // Clearing is needed because the statement is reused: a null id or string would otherwise
        // keep the previous row's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so the database assigns the key;
        // updateKeyAfterInsert then writes it back.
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
        // true binds 1 and false binds 0; readers treat any non-zero value as true.
        stmt.bindLong(13, entity.getIsDeleted() ? 1L: 0L);
 
        // Text slots 14, 22, 23 and 24 are written only when non-null; otherwise the cleared slot
        // stores SQL NULL.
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
    public final void bindValues(DatabaseStatement stmt, HabitConfig entity) {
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
    public final Long getKey(HabitConfig entity) {
        // Can be null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final HabitConfig readEntity(Cursor cursor, int offset) {
        // Reads indexes 0 to 23 and ignores offset, so the entity's columns must start the cursor
        // row; the order of arguments must match the HabitConfig constructor.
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
    public final Long updateKeyAfterInsert(HabitConfig entity, long rowId) {
        // The new row id becomes the entity's id, so a later hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives null instead of 0, unlike the primitive columns.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final void readEntity(Cursor cursor, HabitConfig entity, int offset) {
        // Refills an existing object field by field with the same index mapping as the
        // constructor-based reader.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setConfigUpdateDate(cursor.getLong(1));
        entity.setHabitId(cursor.getLong(2));
        entity.setUpdateTime(cursor.getLong(3));
        entity.setStartDate(cursor.getLong(4));
        entity.setGoalType(cursor.getInt(5));
        entity.setGoalValue(cursor.getFloat(6));
        entity.setEndPointType(cursor.getInt(7));
        entity.setEndDate(cursor.getLong(8));
        entity.setEndDayCount(cursor.getInt(9));
        entity.setRepeatMode(cursor.getInt(10));
        entity.setRepeatFlag(cursor.getInt(11));
        // Any non-zero value becomes true, so a stored 2 would also read as deleted.
        entity.setIsDeleted(cursor.getShort(12) != 0);
        entity.setOther(cursor.isNull(13) ? null : cursor.getString(13));
        entity.setInt1(cursor.getInt(14));
        entity.setInt2(cursor.getInt(15));
        entity.setFloat1(cursor.getFloat(16));
        entity.setFloat2(cursor.getFloat(17));
        entity.setLong1(cursor.getLong(18));
        entity.setLong2(cursor.getLong(19));
        entity.setLong3(cursor.getLong(20));
        entity.setTemp1(cursor.isNull(21) ? null : cursor.getString(21));
        entity.setTemp2(cursor.isNull(22) ? null : cursor.getString(22));
        entity.setTemp3(cursor.isNull(23) ? null : cursor.getString(23));
    }

    @Override
    public final boolean hasKey(HabitConfig entity) {
        // False only until an id is set, by the caller or by updateKeyAfterInsert; a null entity
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update rows and refill existing entities in place.
        return true;
    }
}
