/*
 * Maps HabitReminder objects to and from rows of one database table, working directly on
 * AbstractDao. Properties lists 22 columns with ordinals 0 to 21. The bindValues overloads fill
 * statement parameters 1 to 22 in that order, and the two readEntity forms read cursor columns 0
 * to 21 back in the same order, so any column change must be made in all four places. The nullable
 * Long id is the key: it stays null until an insert, and updateKeyAfterInsert then copies the
 * returned row id into the entity. The boolean enable field is the only column stored in a type
 * different from its Java type.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;

import app.session.IapManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class HabitReminderDao extends AbstractDao<HabitReminder, Long> {

    /**
     * The table name is set at class load from IapManager.decodeString, as are every property's
     * name and column name below.
     */
    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Each Property holds an ordinal, a Java type, a name, a primary-key flag and a column name,
     * and only Id is flagged as the key. The ordinal equals the cursor column index and is one
     * less than the bind parameter index: Encouragement has ordinal 9, is read from column 9 and
     * is bound at parameter 10.
     */
    public static class Properties {

        /**
         * Boxed so that a reminder that has not been inserted can have a null key.
         */
        public static final Property Id = new Property(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));

        public static final Property HabitId = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * ReminderId is a plain int column separate from Id. The mapping shown never uses it as a
         * key.
         */
        public static final Property ReminderId = new Property(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Hour = new Property(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Minute = new Property(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property RepeatMode = new Property(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property RepeatFlag = new Property(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property SoundId = new Property(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * A boolean in Java that is written to the database as the integer 1 or 0.
         */
        public static final Property Enable = new Property(8, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * One of five nullable string columns, with Other and Temp1 to Temp3. Each of them is
         * bound only when non-null and is checked with isNull when read.
         */
        public static final Property Encouragement = new Property(9, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * UpdateTime sits at ordinal 10 here, after Encouragement, while HabitRecordDao keeps its
         * UpdateTime at ordinal 3. Positions must be checked per DAO rather than copied between
         * them.
         */
        public static final Property UpdateTime = new Property(10, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Other = new Property(11, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Int1 = new Property(12, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Int2 = new Property(13, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        /**
         * Float1 and Float2 widen to double for bindDouble and narrow back through getFloat, so a
         * stored 1.5f reads back as 1.5f.
         */
        public static final Property Float1 = new Property(14, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Float2 = new Property(15, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long1 = new Property(16, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long2 = new Property(17, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Long3 = new Property(18, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp1 = new Property(19, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp2 = new Property(20, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));

        public static final Property Temp3 = new Property(21, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitReminder entity) {
        // Clears all parameters first because a null id or a null string is skipped rather than
        // bound. Without the clear, a reused statement would still hold the previous reminder's
        // value in that slot instead of NULL.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound when id is null sends NULL for the key on an insert.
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
        // Maps the boolean to a long: true binds 1L and false binds 0L.
        stmt.bindLong(9, entity.getEnable() ? 1L: 0L);
 
        // Bound only when present; a null encouragement stays NULL from clearBindings.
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
    public final void bindValues(DatabaseStatement stmt, HabitReminder entity) {
        // Binds exactly as the SQLiteStatement overload does, but through the DatabaseStatement
        // wrapper. The parameter numbers in both overloads must stay in step.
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
    public final Long getKey(HabitReminder entity) {
        // Returns null for a null entity as well as for a reminder whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final HabitReminder readEntity(Cursor cursor, int offset) {
        // Constructs a reminder with every field, reading columns by fixed position 0 to 21. Only
        // id and the five string columns are checked with isNull before reading.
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
    public final Long updateKeyAfterInsert(HabitReminder entity, long rowId) {
        // Stores the database row id in the entity and returns it boxed: a rowId of 7 sets id to
        // 7L and returns 7L.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads the key from column 0 alone, returning null when that column is NULL.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    public HabitReminderDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void readEntity(Cursor cursor, HabitReminder entity, int offset) {
        // Overwrites every field of an existing instance, using the same positions and null checks
        // as the constructing readEntity, so the two readers must change together.
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setHabitId(cursor.getLong(1));
        entity.setReminderId(cursor.getInt(2));
        entity.setHour(cursor.getInt(3));
        entity.setMinute(cursor.getInt(4));
        entity.setRepeatMode(cursor.getInt(5));
        entity.setRepeatFlag(cursor.getInt(6));
        entity.setSoundId(cursor.getInt(7));
        // Decodes enable the same way the constructing readEntity does: any non-zero short is
        // true.
        entity.setEnable(cursor.getShort(8) != 0);
        entity.setEncouragement(cursor.isNull(9) ? null : cursor.getString(9));
        entity.setUpdateTime(cursor.getLong(10));
        entity.setOther(cursor.isNull(11) ? null : cursor.getString(11));
        entity.setInt1(cursor.getInt(12));
        entity.setInt2(cursor.getInt(13));
        entity.setFloat1(cursor.getFloat(14));
        entity.setFloat2(cursor.getFloat(15));
        entity.setLong1(cursor.getLong(16));
        entity.setLong2(cursor.getLong(17));
        entity.setLong3(cursor.getLong(18));
        entity.setTemp1(cursor.isNull(19) ? null : cursor.getString(19));
        entity.setTemp2(cursor.isNull(20) ? null : cursor.getString(20));
        entity.setTemp3(cursor.isNull(21) ? null : cursor.getString(21));
    }

    @Override
    public final boolean hasKey(HabitReminder entity) {
        // Requires a non-null entity because there is no null guard here, unlike getKey. The
        // result turns true once updateKeyAfterInsert or a read has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats reminder instances as updatable.
        return true;
    }
}
