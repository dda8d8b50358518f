/*
 * Builds each DAO from a clone of the master's DaoConfig with an identity scope of the requested
 * type, so sessions do not share entity caches. It then registers each DAO under its entity class.
 */
package cn.galvofen.recorder.db;

import cn.galvofen.recorder.entity.DurationCard;
import cn.galvofen.recorder.entity.RecodeFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session; the entity-class methods of AbstractDaoSession find them by class.
 */
public class DaoSession extends AbstractDaoSession {

    private final RecodeFileDao recodeFileDao;
    private final DurationCardDao durationCardDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the master's shared config. The map must
        // contain both DAO classes, which DaoMaster's constructor registers; otherwise get returns
        // null here.
        DaoConfig recodeFileDaoConfig = daoConfigMap.get(RecodeFileDao.class).clone();
        recodeFileDaoConfig.initIdentityScope(type);
        DaoConfig durationCardDaoConfig = daoConfigMap.get(DurationCardDao.class).clone();
        durationCardDaoConfig.initIdentityScope(type);

        recodeFileDao = new RecodeFileDao(recodeFileDaoConfig, this);
        durationCardDao = new DurationCardDao(durationCardDaoConfig, this);

        // Registering the DAOs lets AbstractDaoSession's class-based methods, such as insert or
        // load, find the DAO for each entity.
        registerDao(RecodeFile.class, recodeFileDao);
        registerDao(DurationCard.class, durationCardDao);
    }

    public RecodeFileDao getRecodeFileDao() {
        return recodeFileDao;
    }

    public DurationCardDao getDurationCardDao() {
        return durationCardDao;
    }
}
