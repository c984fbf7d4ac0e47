package app.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/** A greenDAO table that also stores a whole list in one call. */
public abstract class EntityDao<T, K> extends AbstractDao<T, K> {

    public EntityDao(DaoConfig config) {
        super(config);
    }

    public EntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Inserts or replaces every entity in one transaction; with setPrimaryKey new rows get their keys. */
    public void insertOrReplaceAll(Iterable<T> entities, boolean setPrimaryKey) {
        insertOrReplaceInTx(entities, setPrimaryKey);
    }

    public void saveAll(Iterable<T> entities, boolean setPrimaryKey) {
        insertOrReplaceAll(entities, setPrimaryKey);
    }
}
