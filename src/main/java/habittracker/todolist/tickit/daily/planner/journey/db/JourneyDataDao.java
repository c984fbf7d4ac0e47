/*
 * Maps JourneyData objects to rows of one SQLite table for the greenDAO library and back again.
 * Properties describes eighteen columns with ordinals 0 to 17; the bindValues overloads write an
 * entity into a statement at indexes 1 to 18, which is the ordinal plus one, and readKey and both
 * readEntity overloads read the same columns back by ordinal. The journey id is a primitive long
 * primary key, so it is always bound on insert, and updateKeyAfterInsert copies the row id back
 * into the entity. Adding or reordering a column means changing Properties, both bindValues
 * overloads and both readEntity overloads together.
 */
package habittracker.todolist.tickit.daily.planner.journey.db;

import app.session.IapManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for JourneyData entities.
*/
public final class JourneyDataDao extends AbstractDao<JourneyData, Long> {

    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Properties of entity JourneyData.
     */
    public static class Properties {
        /**
         * Only ordinal 0 passes true, marking it as the primary key; every other property passes
         * false. Each ordinal is the cursor column read for that field, and the statement index is
         * the ordinal plus one.
         */
        public final static Property JourneyId = new Property(0, long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property Level = new Property(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property StartTime = new Property(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property UpdateTime = new Property(3, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Finished = new Property(4, boolean.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property FinishedCount = new Property(5, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property LastFinishedTime = new Property(6, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(7, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int1 = new Property(8, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int2 = new Property(9, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float1 = new Property(10, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float2 = new Property(11, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long2 = new Property(13, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long3 = new Property(14, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp1 = new Property(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp2 = new Property(16, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp3 = new Property(17, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public JourneyDataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Binds every field in column order, so ordinal n goes to index n + 1, for example Level at
     * ordinal 1 goes to index 2. Null Strings are not bound at all, which leaves them as SQL NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, JourneyData entity) {
        // A statement can be reused across entities; clearing first keeps a skipped null String
        // from carrying over the previous entity's value at that index.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getJourneyId());
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getUpdateTime());
        // The boolean is stored as 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        stmt.bindLong(5, entity.getFinished() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishedCount());
        stmt.bindLong(7, entity.getLastFinishedTime());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(8, Other);
        }
        stmt.bindLong(9, entity.getInt1());
        stmt.bindLong(10, entity.getInt2());
        // Floats are widened to double for binding and narrowed back with getFloat when read, so
        // the stored value comes back as the same float.
        stmt.bindDouble(11, entity.getFloat1());
        stmt.bindDouble(12, entity.getFloat2());
        stmt.bindLong(13, entity.getLong1());
        stmt.bindLong(14, entity.getLong2());
        stmt.bindLong(15, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(16, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(17, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(18, Temp3);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type; the
     * two must stay identical in index order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, JourneyData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getJourneyId());
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getFinished() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishedCount());
        stmt.bindLong(7, entity.getLastFinishedTime());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(8, Other);
        }
        stmt.bindLong(9, entity.getInt1());
        stmt.bindLong(10, entity.getInt2());
        stmt.bindDouble(11, entity.getFloat1());
        stmt.bindDouble(12, entity.getFloat2());
        stmt.bindLong(13, entity.getLong1());
        stmt.bindLong(14, entity.getLong2());
        stmt.bindLong(15, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(16, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(17, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(18, Temp3);
        }
    }

    /**
     * Takes the key from column 0 and does not use offset, so the cursor must have this entity's
     * columns starting at index 0.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }    

    /**
     * Builds a new entity from one row, passing columns 0 to 17 in constructor order; only the
     * four String columns are checked for NULL, and fixed indexes are used whatever the offset.
     */
    @Override
    public final JourneyData readEntity(Cursor cursor, int offset) {
        JourneyData entity = new JourneyData(
            cursor.getLong(0), // JourneyId
            cursor.getInt(1), // Level
            cursor.getLong(2), // StartTime
            cursor.getLong(3), // UpdateTime
            cursor.getShort(4) != 0, // Finished
            cursor.getInt(5), // FinishedCount
            cursor.getLong(6), // LastFinishedTime
            cursor.isNull(7) ? null : cursor.getString(7), // Other
            cursor.getInt(8), // Int1
            cursor.getInt(9), // Int2
            cursor.getFloat(10), // Float1
            cursor.getFloat(11), // Float2
            cursor.getLong(12), // Long1
            cursor.getLong(13), // Long2
            cursor.getLong(14), // Long3
            cursor.isNull(15) ? null : cursor.getString(15), // Temp1
            cursor.isNull(16) ? null : cursor.getString(16), // Temp2
            cursor.isNull(17) ? null : cursor.getString(17) // Temp3
        );
        return entity;
    }
    
    /**
     * Runs after an insert with the row id SQLite assigned, overwrites the entity's journey id
     * with it and returns it as the key; an insert that produced row 42 leaves getJourneyId() at
     * 42.
     */
    @Override
    public final Long updateKeyAfterInsert(JourneyData entity, long rowId) {
        entity.setJourneyId(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; for a real entity the primitive id is boxed and is
     * never null.
     */
    @Override
    public final Long getKey(JourneyData entity) {
        if(entity != null) {
            return entity.getJourneyId();
        } else {
            return null;
        }
    }

    /**
     * Refreshes an existing entity in place from the current row, with the same column indexes and
     * NULL handling as the constructing overload.
     */
    @Override
    public final void readEntity(Cursor cursor, JourneyData entity, int offset) {
        entity.setJourneyId(cursor.getLong(0));
        entity.setLevel(cursor.getInt(1));
        entity.setStartTime(cursor.getLong(2));
        entity.setUpdateTime(cursor.getLong(3));
        entity.setFinished(cursor.getShort(4) != 0);
        entity.setFinishedCount(cursor.getInt(5));
        entity.setLastFinishedTime(cursor.getLong(6));
        entity.setOther(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setInt1(cursor.getInt(8));
        entity.setInt2(cursor.getInt(9));
        entity.setFloat1(cursor.getFloat(10));
        entity.setFloat2(cursor.getFloat(11));
        entity.setLong1(cursor.getLong(12));
        entity.setLong2(cursor.getLong(13));
        entity.setLong3(cursor.getLong(14));
        entity.setTemp1(cursor.isNull(15) ? null : cursor.getString(15));
        entity.setTemp2(cursor.isNull(16) ? null : cursor.getString(16));
        entity.setTemp3(cursor.isNull(17) ? null : cursor.getString(17));
    }

    /**
     * The key is a primitive and cannot be absent, so this question is not answered and the call
     * throws instead.
     */
    @Override
    public final boolean hasKey(JourneyData entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Declares entity objects changeable after creation, which updateKeyAfterInsert and the
     * in-place readEntity both rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
