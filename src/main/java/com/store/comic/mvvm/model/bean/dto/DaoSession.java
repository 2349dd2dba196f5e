/*
 * Gives one unit of work over both tables, with a DAO per entity. Each DAO gets its own clone of
 * the master's config, so this session's identity scope, the cache of loaded entities, stays apart
 * from other sessions; clear empties both caches so the next loads read rows again.
 */
package com.store.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig dtoComicDaoConfig;
    private final DaoConfig dtoComicHistoryDaoConfig;
    private final DtoComicDao dtoComicDao;
    private final DtoComicHistoryDao dtoComicHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        dtoComicDaoConfig = daoConfigMap.get(DtoComicDao.class).clone();
        dtoComicDaoConfig.initIdentityScope(type);
        dtoComicHistoryDaoConfig = daoConfigMap.get(DtoComicHistoryDao.class).clone();
        dtoComicHistoryDaoConfig.initIdentityScope(type);
        dtoComicDao = new DtoComicDao(dtoComicDaoConfig, this);
        dtoComicHistoryDao = new DtoComicHistoryDao(dtoComicHistoryDaoConfig, this);
        // Registering by entity class lets generic session calls such as insert(entity) find the
        // DAO for that object's type.
        registerDao(DtoComic.class, dtoComicDao);
        registerDao(DtoComicHistory.class, dtoComicHistoryDao);
    }

    public void clear() {
        dtoComicDaoConfig.clearIdentityScope();
        dtoComicHistoryDaoConfig.clearIdentityScope();
    }

    public DtoComicDao getDtoComicDao() {
        return dtoComicDao;
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return dtoComicHistoryDao;
    }
}
