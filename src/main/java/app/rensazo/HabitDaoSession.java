/*
 * Gives one unit of work its own DAO for each habit table. The constructor copies each DAO's
 * config from the master's map, gives the copy a session-wide identity scope, builds the DAO on it
 * and then registers the DAO under its entity class. The generic methods of AbstractDaoSession use
 * that registration to pick the DAO for an entity, so a Habit passed to them reaches habitDao.
 * DAOs in different sessions share the database but keep separate entity caches.
 */
package app.rensazo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitCompletionDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitConfigDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDraftDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao;
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitCompletion;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import java.util.Map;

public final class HabitDaoSession extends AbstractDaoSession {
    /**
     * One public DAO per table, for callers that want typed access without the generic session
     * methods.
     */
    public final HabitDao habitDao;
    public final HabitCompletionDao habitCompletionDao;
    public final HabitConfigDao habitConfigDao;
    public final HabitNoteDao habitNoteDao;
    public final HabitNoteDraftDao habitNoteDraftDao;
    public final HabitRecordDao habitRecordDao;
    public final HabitReminderDao habitReminderDao;

    /**
     * hashMap must hold a DaoConfig for each of the seven DAO classes, keyed by class, as
     * HabitDaoMaster registers them.
     */
    public HabitDaoSession(Database db, Map hashMap) {
        super(db);
        // Each DAO works on its own copy of the registered config.
        DaoConfig habitConfig = new DaoConfig((DaoConfig) hashMap.get(HabitDao.class));
        // With the Session scope, loading the same row twice through this DAO in this session
        // returns the same object, and the cache is held in the copied config only.
        habitConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitCompletionConfig = new DaoConfig((DaoConfig) hashMap.get(HabitCompletionDao.class));
        habitCompletionConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitConfigConfig = new DaoConfig((DaoConfig) hashMap.get(HabitConfigDao.class));
        habitConfigConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitNoteConfig = new DaoConfig((DaoConfig) hashMap.get(HabitNoteDao.class));
        habitNoteConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitNoteDraftConfig = new DaoConfig((DaoConfig) hashMap.get(HabitNoteDraftDao.class));
        habitNoteDraftConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitRecordConfig = new DaoConfig((DaoConfig) hashMap.get(HabitRecordDao.class));
        habitRecordConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig habitReminderConfig = new DaoConfig((DaoConfig) hashMap.get(HabitReminderDao.class));
        habitReminderConfig.initIdentityScope(IdentityScopeType.Session);
        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes that scope from its config.
        habitDao = new HabitDao(habitConfig);
        habitCompletionDao = new HabitCompletionDao(habitCompletionConfig);
        habitConfigDao = new HabitConfigDao(habitConfigConfig);
        habitNoteDao = new HabitNoteDao(habitNoteConfig);
        habitNoteDraftDao = new HabitNoteDraftDao(habitNoteDraftConfig);
        habitRecordDao = new HabitRecordDao(habitRecordConfig);
        habitReminderDao = new HabitReminderDao(habitReminderConfig);
        // After these calls, session-level insert, load or delete choose the DAO from the entity's
        // class; an entity class missing here would have no DAO in those calls.
        registerEntityDao(Habit.class, habitDao);
        registerEntityDao(HabitCompletion.class, habitCompletionDao);
        registerEntityDao(HabitConfig.class, habitConfigDao);
        registerEntityDao(HabitNote.class, habitNoteDao);
        registerEntityDao(HabitNoteDraft.class, habitNoteDraftDao);
        registerEntityDao(HabitRecord.class, habitRecordDao);
        registerEntityDao(HabitReminder.class, habitReminderDao);
    }

    // Registers the table access object of an entity class with the session.
    private <T> void registerEntityDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        // Taking Class<T> and AbstractDao<T, ?> together makes the compiler reject pairing an
        // entity class with a DAO for another entity.
        registerDao(entityClass, dao);
    }
}
