package cn.galvofen.recorder.db;

import android.content.Context;

import cn.galvofen.recorder.entity.DurationCard;
import cn.galvofen.recorder.entity.RecodeFile;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        RecodeFileDao.createTable(db, ifNotExists);
        DurationCardDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(RecodeFileDao.class);
        registerDaoClass(DurationCardDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made, with the two demo recordings (ids 1 and
     * 2, which the screens play from raw resources) and the duration card of 60 s free time.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
            DaoSession session = new DaoMaster(db).newSession();
            session.getRecodeFileDao().insert(new RecodeFile(null, "xiaomi_introduce.mp3", "演示音频", "", null,
                    "00:07", 7956, "23.53KB", 24093, "mp3", false, false, null, null, 0, 0, 0, null));
            session.getRecodeFileDao().insert(new RecodeFile(null, "mayun_introduce.mp3", "马云演讲", "", null,
                    "00:09", 9612, "28.38KB", 29061, "mp3", false, false, null, null, 0, 0, 0, null));
            session.getDurationCardDao().insert(new DurationCard(null, 60000L, "00:01:00", 0));
        }
    }
}
