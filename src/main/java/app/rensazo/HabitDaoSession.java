package app.rensazo;

import app.crashreport.DatabaseHolder;
import app.crashreport.DelegatingTaskAdapter;

import app.daoconfig.DaoTableConfig;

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

import java.util.HashMap;

public final class HabitDaoSession extends DatabaseHolder {
    public final HabitDao habitDao;
    public final HabitCompletionDao habitCompletionDao;
    public final HabitConfigDao habitConfigDao;
    public final HabitNoteDao habitNoteDao;
    public final HabitNoteDraftDao habitNoteDraftDao;
    public final HabitRecordDao habitRecordDao;
    public final HabitReminderDao habitReminderDao;

    public HabitDaoSession(DelegatingTaskAdapter db, HashMap hashMap) {
        super(db);
        // Each DAO works on its own copy of the registered config.
        DaoTableConfig habitConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitDao.class));
        habitConfig.prepare();
        DaoTableConfig habitCompletionConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitCompletionDao.class));
        habitCompletionConfig.prepare();
        DaoTableConfig habitConfigConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitConfigDao.class));
        habitConfigConfig.prepare();
        DaoTableConfig habitNoteConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitNoteDao.class));
        habitNoteConfig.prepare();
        DaoTableConfig habitNoteDraftConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitNoteDraftDao.class));
        habitNoteDraftConfig.prepare();
        DaoTableConfig habitRecordConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitRecordDao.class));
        habitRecordConfig.prepare();
        DaoTableConfig habitReminderConfig = new DaoTableConfig((DaoTableConfig) hashMap.get(HabitReminderDao.class));
        habitReminderConfig.prepare();
        habitDao = new HabitDao(habitConfig);
        habitCompletionDao = new HabitCompletionDao(habitCompletionConfig);
        habitConfigDao = new HabitConfigDao(habitConfigConfig);
        habitNoteDao = new HabitNoteDao(habitNoteConfig);
        habitNoteDraftDao = new HabitNoteDraftDao(habitNoteDraftConfig);
        habitRecordDao = new HabitRecordDao(habitRecordConfig);
        habitReminderDao = new HabitReminderDao(habitReminderConfig);
        registerEntityDao(Habit.class, habitDao);
        registerEntityDao(HabitCompletion.class, habitCompletionDao);
        registerEntityDao(HabitConfig.class, habitConfigDao);
        registerEntityDao(HabitNote.class, habitNoteDao);
        registerEntityDao(HabitNoteDraft.class, habitNoteDraftDao);
        registerEntityDao(HabitRecord.class, habitRecordDao);
        registerEntityDao(HabitReminder.class, habitReminderDao);
    }
}
