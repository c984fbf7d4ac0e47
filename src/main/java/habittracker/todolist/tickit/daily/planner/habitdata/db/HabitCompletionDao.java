/*
 * Maps HabitCompletion objects to a six-column table through greenDAO, with the long date column
 * as primary key. bindValues writes the fields to bind positions 1 to 6 in Properties order, and
 * both readEntity forms read the same fields back from cursor indexes 0 to 5. After an insert the
 * returned row id replaces the entity's date. The table and column names are decoded at class
 * load.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.db;



import text.StringDecoder;
import app.session.IapManager;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitCompletion;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keys are Long values taken from the primitive date field, so an entity always has a key.
 */
public final class HabitCompletionDao extends AbstractDao<HabitCompletion, Long> {

    /**
     * Resolved once when the class is loaded.
     */
    public static final String TABLENAME = StringDecoder.decodeString("", "");
    /**
     * Properties of entity HabitCompletion.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor index the readers use and is one less than the bind
         * position; only Date carries the primary-key flag.
         */
        public final static Property Date = new Property(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property UpdateTime = new Property(1, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property FinishedCount = new Property(2, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property ScheduledCount = new Property(3, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(4, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(5, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public HabitCompletionDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitCompletion entity) {
        // Clearing first matters because the statement is reused: a null other would otherwise
        // keep the previous row's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDate());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getFinishedCount());
        stmt.bindLong(4, entity.getScheduledCount());
 
        String other = entity.getOther();
        // A null other leaves the cleared slot unbound, so SQL NULL is stored.
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HabitCompletion entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDate());
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getFinishedCount());
        stmt.bindLong(4, entity.getScheduledCount());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }
        stmt.bindLong(6, entity.getLong1());
    }

    @Override
    public final Long getKey(HabitCompletion entity) {
        if(entity != null) {
            // The primitive date is boxed; null comes back only for a null entity.
            return entity.getDate();
        } else {
            return null;
        }
    }

    @Override
    public final HabitCompletion readEntity(Cursor cursor, int offset) {
        // Reads indexes 0 to 5 and ignores offset, so the entity's columns must start the cursor
        // row.
        HabitCompletion entity = new HabitCompletion(
            cursor.getLong(0), // date
            cursor.getLong(1), // updateTime
            cursor.getInt(2), // finishedCount
            cursor.getInt(3), // scheduledCount
            cursor.isNull(4) ? null : cursor.getString(4), // other
            cursor.getLong(5) // long1
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(HabitCompletion entity, long rowId) {
        // The insert's row id overwrites date, so the stored key and the in-memory entity agree.
        entity.setDate(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads the date column alone, at index 0, without building the entity.
        return cursor.getLong(0);
    }

    @Override
    public final void readEntity(Cursor cursor, HabitCompletion entity, int offset) {
        entity.setDate(cursor.getLong(0));
        entity.setUpdateTime(cursor.getLong(1));
        entity.setFinishedCount(cursor.getInt(2));
        entity.setScheduledCount(cursor.getInt(3));
        // Index 4 is checked for NULL so a missing string stays null instead of being read.
        entity.setOther(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setLong1(cursor.getLong(5));
    }

    @Override
    public final boolean hasKey(HabitCompletion entity) {
        // Always throws UnsupportedOperationException; greenDAO paths that call hasKey cannot be
        // used with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update rows and refill existing entities in place through the second
        // readEntity.
        return true;
    }
}
