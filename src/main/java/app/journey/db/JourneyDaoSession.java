/*
 * Builds one greenDAO session over a database connection. It gives the journey data table and the
 * record table each a DAO with its own copy of the shared DaoConfig and a session identity scope.
 * The config map comes from JourneySchema, whose registerDaoClass calls fill it before newSession
 * runs. Registering both DAOs against their entity classes lets the base session's generic insert,
 * load and query calls reach the right table.
 */
package app.journey.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao;
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord;

import java.util.Map;

public final class JourneyDaoSession extends AbstractDaoSession {
    public final JourneyDataDao journeyDataDao;
    public final JourneyRecordDao journeyRecordDao;
    // The record table under the name that some callers use.
    public final JourneyRecordDao recordDao;

    public JourneyDaoSession(Database connection, Map scopes) {
        super(connection);

        DaoConfig dataDaoConfig = (DaoConfig) scopes.get(JourneyDataDao.class);

        // The config is copied before initIdentityScope, so the entity cache belongs to this
        // session and not to the shared map entry.
        dataDaoConfig = new DaoConfig(dataDaoConfig);
        dataDaoConfig.initIdentityScope(IdentityScopeType.Session);

        DaoConfig recordDaoConfig = (DaoConfig) scopes.get(JourneyRecordDao.class);

        recordDaoConfig = new DaoConfig(recordDaoConfig);
        recordDaoConfig.initIdentityScope(IdentityScopeType.Session);

        journeyDataDao = new JourneyDataDao(dataDaoConfig);
        journeyRecordDao = new JourneyRecordDao(recordDaoConfig);
        // recordDao is the same instance as journeyRecordDao, so both names share one identity
        // scope and one cache.
        recordDao = journeyRecordDao;

        registerDao(JourneyData.class, journeyDataDao);
        registerDao(JourneyRecord.class, journeyRecordDao);
    }
}
