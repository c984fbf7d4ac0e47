package app.journey.db;

import scope.ScopeCache;

import crashreport.DatabaseHolder;
import app.crashreport.DelegatingTaskAdapter;

import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao;
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord;

import java.util.HashMap;

public final class JourneyDaoSession extends DatabaseHolder {
    public final JourneyDataDao journeyDataDao;
    public final JourneyRecordDao journeyRecordDao;

    public JourneyDaoSession(DelegatingTaskAdapter connection, HashMap scopes) {
        super(connection);

        ScopeCache dataScopeCache = (ScopeCache) scopes.get(JourneyDataDao.class);

        dataScopeCache = new ScopeCache(dataScopeCache);
        dataScopeCache.initialize();

        ScopeCache recordScopeCache = (ScopeCache) scopes.get(JourneyRecordDao.class);

        recordScopeCache = new ScopeCache(recordScopeCache);
        recordScopeCache.initialize();

        journeyDataDao = new JourneyDataDao(dataScopeCache);
        journeyRecordDao = new JourneyRecordDao(recordScopeCache);

        registerDao(JourneyData.class, journeyDataDao);
        registerDao(JourneyRecord.class, journeyRecordDao);
    }
}
