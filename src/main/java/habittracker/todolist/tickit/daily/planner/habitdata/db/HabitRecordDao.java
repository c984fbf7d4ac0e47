/*
 * Maps HabitRecord objects to and from rows of one database table for its base class. Properties
 * lists 19 columns with ordinals 0 to 18. The two bindValues overloads write an entity's fields to
 * statement parameters 1 to 19 in that order, and both readEntity forms read cursor columns 0 to
 * 18 back in the same order, so adding or moving a column means changing all four places together.
 * The nullable Long id is the key: null marks a record not yet inserted, and updateKeyAfterInsert
 * stores the row id the database returns.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import app.dao.EntityDao;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class HabitRecordDao extends EntityDao<HabitRecord, Long> {

    /**
     * The table name comes from a call to IapManager.decodeString when the class loads. Each
     * Property below takes its name and column name from the same kind of call.
     */
    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Column metadata by ordinal: each Property takes an ordinal, a Java type, a name, a
     * primary-key flag and a column name, and only Id sets the flag to true. The ordinal is the
     * cursor column read in readEntity and is one less than the parameter bound in bindValues:
     * HabitId has ordinal 2, is read from column 2 and is bound at parameter 3.
     */
    public static class Properties {

        /**
         * Boxed Long so the key can be null before the first insert.
         */
        public static final Property Id = new Property(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));

        public static final Property RecordDate = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property HabitId = new Property(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property UpdateTime = new Property(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * ProgressValue, TargetValue, LastAddValue, Float1 and Float2 are floats bound with
         * bindDouble. Widening float to double is exact and getFloat narrows it back, so 0.1f
         * stored is 0.1f read.
         */
        public static final Property ProgressValue = new Property(4, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property TargetValue = new Property(5, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * An int, bound with bindLong and read with getInt.
         */
        public static final Property Status = new Property(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property LastAddValue = new Property(7, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Other = new Property(8, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Int1 = new Property(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Int2 = new Property(10, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Float1 = new Property(11, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Float2 = new Property(12, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long1 = new Property(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long2 = new Property(14, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long3 = new Property(15, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp1 = new Property(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp2 = new Property(17, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp3 = new Property(18, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitRecord entity) {
        // Clears all parameters first because a null id or null string below is skipped rather
        // than bound. Without the clear, a reused statement would keep the previous entity's value
        // in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which is how a record that has not been inserted
        // reaches the statement.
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
 
        // Each nullable string (other, temp1, temp2, temp3) is bound only when present and
        // otherwise stays NULL from clearBindings.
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
    public final void bindValues(DatabaseStatement stmt, HabitRecord entity) {
        // Binds exactly as the SQLiteStatement overload does, but through the DatabaseStatement
        // wrapper. Both overloads must keep the same parameter numbers.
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
    public final Long getKey(HabitRecord entity) {
        // Returns null both for a null entity and for an entity whose id has not been assigned
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final HabitRecord readEntity(Cursor cursor, int offset) {
        // Builds a new record through the all-fields constructor, reading columns by fixed
        // position 0 to 18 in Properties order. Only id and the four string columns are checked
        // with isNull; the numeric primitives are read directly.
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
    public final Long updateKeyAfterInsert(HabitRecord entity, long rowId) {
        // Writes the insert's row id into the entity and returns it boxed: a rowId of 42 sets id
        // to 42L and returns 42L.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at position 0, with the same null handling that readEntity
        // uses for id.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    public HabitRecordDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void readEntity(Cursor cursor, HabitRecord entity, int offset) {
        // Refills an existing instance in place, using the same column positions and null checks
        // as the constructing readEntity, so the two must change together.
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setRecordDate(cursor.getLong(1));
        entity.setHabitId(cursor.getLong(2));
        entity.setUpdateTime(cursor.getLong(3));
        entity.setProgressValue(cursor.getFloat(4));
        entity.setTargetValue(cursor.getFloat(5));
        entity.setStatus(cursor.getInt(6));
        entity.setLastAddValue(cursor.getFloat(7));
        entity.setOther(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setInt1(cursor.getInt(9));
        entity.setInt2(cursor.getInt(10));
        entity.setFloat1(cursor.getFloat(11));
        entity.setFloat2(cursor.getFloat(12));
        entity.setLong1(cursor.getLong(13));
        entity.setLong2(cursor.getLong(14));
        entity.setLong3(cursor.getLong(15));
        entity.setTemp1(cursor.isNull(16) ? null : cursor.getString(16));
        entity.setTemp2(cursor.isNull(17) ? null : cursor.getString(17));
        entity.setTemp3(cursor.isNull(18) ? null : cursor.getString(18));
    }

    @Override
    public final boolean hasKey(HabitRecord entity) {
        // Does not null-check entity, unlike getKey, so the caller must pass a non-null record.
        // The result is true once an id is set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats HabitRecord instances as updatable.
        return true;
    }
}
