/*
 * Maps JourneyRecord objects to rows of one SQLite table and back, built on EntityDao instead of
 * extending AbstractDao directly. Properties describes sixteen columns with ordinals 0 to 15,
 * which are also the cursor columns read back, while the bindValues overloads write them at
 * indexes 1 to 16. Unlike JourneyDataDao, the id is a nullable Long, so a new record can be
 * inserted without a key and receives its row id afterwards through updateKeyAfterInsert. Adding
 * or reordering a column means changing Properties, both bindValues overloads and both readEntity
 * overloads together.
 */
package habittracker.todolist.tickit.daily.planner.journey.db;

import app.session.IapManager;

import app.dao.EntityDao;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for JourneyRecord entities.
*/
public final class JourneyRecordDao extends EntityDao<JourneyRecord, Long> {

    public static final String TABLENAME = IapManager.decodeString("", "");

    /**
     * Properties of entity JourneyRecord.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, and Long.class rather than long.class lets that key
         * be missing.
         */
        public final static Property Id = new Property(0, Long.class, IapManager.decodeString("", ""), true, IapManager.decodeString("", ""));
        public final static Property Day = new Property(1, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * A plain long column with no key flag; nothing in this class checks its value against
         * another table.
         */
        public final static Property JourneyId = new Property(2, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        /**
         * Stored as one nullable String; this class does not look inside it.
         */
        public final static Property FinishedTasks = new Property(3, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property DayTaskCount = new Property(4, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Other = new Property(5, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int1 = new Property(6, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Int2 = new Property(7, int.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float1 = new Property(8, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Float2 = new Property(9, float.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long1 = new Property(10, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long2 = new Property(11, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Long3 = new Property(12, long.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp1 = new Property(13, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp2 = new Property(14, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
        public final static Property Temp3 = new Property(15, String.class, IapManager.decodeString("", ""), false, IapManager.decodeString("", ""));
    }


    public JourneyRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Binds fields in column order at index ordinal + 1. A null Id or null String is skipped, so
     * it goes to the database as NULL; a new record with a null id is therefore inserted with no
     * key supplied.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, JourneyRecord entity) {
        // Several fields may be skipped, so clearing first keeps a reused statement from keeping
        // the previous record's values at those indexes.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getJourneyId());
 
        String FinishedTasks = entity.getFinishedTasks();
        if (FinishedTasks != null) {
            stmt.bindString(4, FinishedTasks);
        }
        stmt.bindLong(5, entity.getDayTaskCount());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(6, Other);
        }
        stmt.bindLong(7, entity.getInt1());
        stmt.bindLong(8, entity.getInt2());
        // The two floats are bound as doubles and come back through getFloat in readEntity.
        stmt.bindDouble(9, entity.getFloat1());
        stmt.bindDouble(10, entity.getFloat2());
        stmt.bindLong(11, entity.getLong1());
        stmt.bindLong(12, entity.getLong2());
        stmt.bindLong(13, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(14, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(15, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(16, Temp3);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; index order and
     * null checks must match it.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, JourneyRecord entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getJourneyId());
 
        String FinishedTasks = entity.getFinishedTasks();
        if (FinishedTasks != null) {
            stmt.bindString(4, FinishedTasks);
        }
        stmt.bindLong(5, entity.getDayTaskCount());
 
        String Other = entity.getOther();
        if (Other != null) {
            stmt.bindString(6, Other);
        }
        stmt.bindLong(7, entity.getInt1());
        stmt.bindLong(8, entity.getInt2());
        stmt.bindDouble(9, entity.getFloat1());
        stmt.bindDouble(10, entity.getFloat2());
        stmt.bindLong(11, entity.getLong1());
        stmt.bindLong(12, entity.getLong2());
        stmt.bindLong(13, entity.getLong3());
 
        String Temp1 = entity.getTemp1();
        if (Temp1 != null) {
            stmt.bindString(14, Temp1);
        }
 
        String Temp2 = entity.getTemp2();
        if (Temp2 != null) {
            stmt.bindString(15, Temp2);
        }
 
        String Temp3 = entity.getTemp3();
        if (Temp3 != null) {
            stmt.bindString(16, Temp3);
        }
    }

    /**
     * Reads the key from column 0, not using offset, and returns null when that column is NULL.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /**
     * Creates a record from columns 0 to 15 in constructor order; Id and every String column are
     * checked for NULL, while numeric columns are read directly.
     */
    @Override
    public final JourneyRecord readEntity(Cursor cursor, int offset) {
        JourneyRecord entity = new JourneyRecord(
            cursor.isNull(0) ? null : cursor.getLong(0), // Id
            cursor.getInt(1), // Day
            cursor.getLong(2), // JourneyId
            cursor.isNull(3) ? null : cursor.getString(3), // FinishedTasks
            cursor.getInt(4), // DayTaskCount
            cursor.isNull(5) ? null : cursor.getString(5), // Other
            cursor.getInt(6), // Int1
            cursor.getInt(7), // Int2
            cursor.getFloat(8), // Float1
            cursor.getFloat(9), // Float2
            cursor.getLong(10), // Long1
            cursor.getLong(11), // Long2
            cursor.getLong(12), // Long3
            cursor.isNull(13) ? null : cursor.getString(13), // Temp1
            cursor.isNull(14) ? null : cursor.getString(14), // Temp2
            cursor.isNull(15) ? null : cursor.getString(15) // Temp3
        );
        return entity;
    }
    
    /**
     * After an insert, stores the new row id in the record, so a record inserted with a null id as
     * row 7 then reports getId() of 7 and hasKey true.
     */
    @Override
    public final Long updateKeyAfterInsert(JourneyRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the boxed id, which is null both for a null entity and for a record that has no id
     * yet.
     */
    @Override
    public final Long getKey(JourneyRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Overwrites every field of an existing record from the current row, with the same indexes and
     * NULL rules as the constructing overload.
     */
    @Override
    public final void readEntity(Cursor cursor, JourneyRecord entity, int offset) {
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setDay(cursor.getInt(1));
        entity.setJourneyId(cursor.getLong(2));
        entity.setFinishedTasks(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setDayTaskCount(cursor.getInt(4));
        entity.setOther(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setInt1(cursor.getInt(6));
        entity.setInt2(cursor.getInt(7));
        entity.setFloat1(cursor.getFloat(8));
        entity.setFloat2(cursor.getFloat(9));
        entity.setLong1(cursor.getLong(10));
        entity.setLong2(cursor.getLong(11));
        entity.setLong3(cursor.getLong(12));
        entity.setTemp1(cursor.isNull(13) ? null : cursor.getString(13));
        entity.setTemp2(cursor.isNull(14) ? null : cursor.getString(14));
        entity.setTemp3(cursor.isNull(15) ? null : cursor.getString(15));
    }

    /**
     * True once an id is present, whether set by the caller, loaded from a row or written back
     * after insert; a fresh record with a null id answers false.
     */
    @Override
    public final boolean hasKey(JourneyRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Declares record objects changeable, matching updateKeyAfterInsert and the in-place
     * readEntity, which both modify them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
