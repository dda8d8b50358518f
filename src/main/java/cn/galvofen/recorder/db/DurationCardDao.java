/*
 * Maps DurationCard entities to and from the DURATION_CARD table for greenDAO. createTable builds
 * the table, the two bindValues overloads write an entity into insert and update statements by
 * column position, and readKey and the readEntity methods read rows back from a cursor. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal + 1) and the
 * cursor offsets must stay in step. Adding or reordering a column means changing all of them
 * together.
 */
package cn.galvofen.recorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.galvofen.recorder.entity.DurationCard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DURATION_CARD".
 */
public class DurationCardDao extends AbstractDao<DurationCard, Long> {

    public static final String TABLENAME = "DURATION_CARD";

    /**
     * Properties of entity DurationCard; the ordinal is the column's position, as in RecodeFileDao.
     */
    public static class Properties {
        /**
         * Id maps to "_id", the primary key. A null id lets SQLite assign one on insert, and
         * updateKeyAfterInsert then writes it back into the entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LongTime = new Property(1, Long.class, "longTime", false, "LONG_TIME");
        public final static Property FormatTime = new Property(2, String.class, "formatTime", false, "FORMAT_TIME");
        /**
         * RemainAdCount is a primitive int, so its column is NOT NULL, and it is bound and read
         * without a null check.
         */
        public final static Property RemainAdCount = new Property(3, int.class, "remainAdCount", false, "REMAIN_AD_COUNT");
    }

    public DurationCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite leaves an existing table untouched instead of failing on
        // the CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DURATION_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LONG_TIME\" INTEGER," + // 1: longTime
                "\"FORMAT_TIME\" TEXT," + // 2: formatTime
                "\"REMAIN_AD_COUNT\" INTEGER NOT NULL );"); // 3: remainAdCount
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DurationCard entity) {
        // The statement is reused, and a null field is skipped rather than bound. Clearing first
        // makes a skipped field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindLong(2, longTime);
        }
        String formatTime = entity.getFormatTime();
        if (formatTime != null) {
            stmt.bindString(3, formatTime);
        }
        // Bind index 4 is column ordinal 3, because SQLite bind indexes start at 1 while Property
        // ordinals start at 0.
        stmt.bindLong(4, entity.getRemainAdCount());
    }

    /** The same mapping for the SQLiteStatement type. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DurationCard entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindLong(2, longTime);
        }
        String formatTime = entity.getFormatTime();
        if (formatTime != null) {
            stmt.bindString(3, formatTime);
        }
        stmt.bindLong(4, entity.getRemainAdCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same read work when this entity's columns do not begin at cursor column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DurationCard readEntity(Cursor cursor, int offset) {
        return new DurationCard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // longTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // formatTime
            cursor.getInt(offset + 3) // remainAdCount
        );
    }

    @Override
    public void readEntity(Cursor cursor, DurationCard entity, int offset) {
        // Fills an existing entity in place instead of building a new one, using the same column
        // offsets as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLongTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFormatTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemainAdCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DurationCard entity, long rowId) {
        // rowId equals the INTEGER PRIMARY KEY _id, so the entity receives its assigned key. For
        // example, inserting with a null id into a table that never held rows gives id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DurationCard entity) {
        // A null entity yields a null key instead of throwing, unlike hasKey below.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DurationCard entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows, which
        // DurationCardUtil.updateRecodeTime relies on through update.
        return true;
    }
}
