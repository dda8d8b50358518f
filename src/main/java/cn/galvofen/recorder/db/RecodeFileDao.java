/*
 * Maps RecodeFile entities to rows of the RECODE_FILE SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and deletes. Properties fixes each
 * field's ordinal and column name, and createTable lays out the columns in that same order.
 * bindValues writes an entity into a prepared statement at ordinal + 1, and readEntity reads a
 * cursor back at offset + ordinal. These four must stay in step, so adding, removing or reordering
 * a column means editing all of them together. The primary key is the nullable Long id, which
 * SQLite's AUTOINCREMENT fills in and which is copied back into the entity after insert.
 */
package cn.galvofen.recorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.galvofen.recorder.entity.RecodeFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECODE_FILE".
 */
public class RecodeFileDao extends AbstractDao<RecodeFile, Long> {

    /**
     * Table name without quotes; createTable and dropTable write the same name as a quoted literal
     * rather than using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "RECODE_FILE";

    /**
     * Properties of entity RecodeFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the zero-based column position that readEntity uses, and
         * bindValues uses it plus one. Id is the only key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property ContentUri = new Property(4, String.class, "contentUri", false, "CONTENT_URI");
        public final static Property Duration = new Property(5, String.class, "duration", false, "DURATION");
        /**
         * Fields with primitive types (long, boolean, int) map to NOT NULL columns, so they are
         * always bound and read without a null check; the String fields map to nullable TEXT
         * columns.
         */
        public final static Property NumbDuration = new Property(6, long.class, "numbDuration", false, "NUMB_DURATION");
        public final static Property Size = new Property(7, String.class, "size", false, "SIZE");
        public final static Property NumbSize = new Property(8, long.class, "numbSize", false, "NUMB_SIZE");
        public final static Property Format = new Property(9, String.class, "format", false, "FORMAT");
        /**
         * Booleans are stored as INTEGER 0 or 1; bindValues writes 1L for true, and readEntity
         * treats any non-zero value as true.
         */
        public final static Property IsTransferred = new Property(10, boolean.class, "isTransferred", false, "IS_TRANSFERRED");
        public final static Property IsInner = new Property(11, boolean.class, "isInner", false, "IS_INNER");
        public final static Property Content = new Property(12, String.class, "content", false, "CONTENT");
        public final static Property RecognizedFileId = new Property(13, String.class, "recognizedFileId", false, "RECOGNIZED_FILE_ID");
        public final static Property IsFree = new Property(14, int.class, "isFree", false, "IS_FREE");
        public final static Property IsFreeTry = new Property(15, int.class, "isFreeTry", false, "IS_FREE_TRY");
        public final static Property IsSelect = new Property(16, int.class, "isSelect", false, "IS_SELECT");
        public final static Property TagTimeRecord = new Property(17, String.class, "tagTimeRecord", false, "TAG_TIME_RECORD");
    }


    /**
     * Builds the DAO without a session; the second constructor also passes the DaoSession on to
     * AbstractDao.
     */
    public RecodeFileDao(DaoConfig config) {
        super(config);
    }
    
    public RecodeFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RECODE_FILE"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECODE_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DISPLAY_NAME\" TEXT," + // 2: displayName
                "\"PATH\" TEXT," + // 3: path
                "\"CONTENT_URI\" TEXT," + // 4: contentUri
                "\"DURATION\" TEXT," + // 5: duration
                "\"NUMB_DURATION\" INTEGER NOT NULL ," + // 6: numbDuration
                "\"SIZE\" TEXT," + // 7: size
                "\"NUMB_SIZE\" INTEGER NOT NULL ," + // 8: numbSize
                "\"FORMAT\" TEXT," + // 9: format
                "\"IS_TRANSFERRED\" INTEGER NOT NULL ," + // 10: isTransferred
                "\"IS_INNER\" INTEGER NOT NULL ," + // 11: isInner
                "\"CONTENT\" TEXT," + // 12: content
                "\"RECOGNIZED_FILE_ID\" TEXT," + // 13: recognizedFileId
                "\"IS_FREE\" INTEGER NOT NULL ," + // 14: isFree
                "\"IS_FREE_TRY\" INTEGER NOT NULL ," + // 15: isFreeTry
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 16: isSelect
                "\"TAG_TIME_RECORD\" TEXT);"); // 17: tagTimeRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "RECODE_FILE", which does not fail
        // when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECODE_FILE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Each parameter index is the column
     * ordinal plus one, so id goes to 1 and tagTimeRecord goes to 18.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecodeFile entity) {
        // Clearing first matters because the statement may be reused. A null field is simply
        // skipped, so without this reset it would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String contentUri = entity.getContentUri();
        if (contentUri != null) {
            stmt.bindString(5, contentUri);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
        // numbDuration and numbSize are primitive longs, so they are bound unconditionally, which
        // satisfies their NOT NULL columns.
        stmt.bindLong(7, entity.getNumbDuration());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(8, size);
        }
        stmt.bindLong(9, entity.getNumbSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(10, format);
        }
        // true is stored as 1 and false as 0 in the INTEGER column.
        stmt.bindLong(11, entity.getIsTransferred() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsInner() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String recognizedFileId = entity.getRecognizedFileId();
        if (recognizedFileId != null) {
            stmt.bindString(14, recognizedFileId);
        }
        // The int flags are widened to long for binding and are always present because their
        // columns are NOT NULL.
        stmt.bindLong(15, entity.getIsFree());
        stmt.bindLong(16, entity.getIsFreeTry());
        stmt.bindLong(17, entity.getIsSelect());
 
        String tagTimeRecord = entity.getTagTimeRecord();
        if (tagTimeRecord != null) {
            stmt.bindString(18, tagTimeRecord);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload but for Android's SQLiteStatement.
     * Both must change together, otherwise the two statement paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecodeFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String contentUri = entity.getContentUri();
        if (contentUri != null) {
            stmt.bindString(5, contentUri);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
        stmt.bindLong(7, entity.getNumbDuration());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(8, size);
        }
        stmt.bindLong(9, entity.getNumbSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(10, format);
        }
        stmt.bindLong(11, entity.getIsTransferred() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsInner() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String recognizedFileId = entity.getRecognizedFileId();
        if (recognizedFileId != null) {
            stmt.bindString(14, recognizedFileId);
        }
        stmt.bindLong(15, entity.getIsFree());
        stmt.bindLong(16, entity.getIsFreeTry());
        stmt.bindLong(17, entity.getIsSelect());
 
        String tagTimeRecord = entity.getTagTimeRecord();
        if (tagTimeRecord != null) {
            stmt.bindString(18, tagTimeRecord);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset; a NULL value yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecodeFile readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code can
        // read rows whose columns do not start at 0; with offset 5, name is read from column 6.
        // The argument order must match the RecodeFile constructor's parameter order.
        RecodeFile entity = new RecodeFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentUri
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duration
            cursor.getLong(offset + 6), // numbDuration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // size
            cursor.getLong(offset + 8), // numbSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // format
            cursor.getShort(offset + 10) != 0, // isTransferred
            cursor.getShort(offset + 11) != 0, // isInner
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // recognizedFileId
            cursor.getInt(offset + 14), // isFree
            cursor.getInt(offset + 15), // isFreeTry
            cursor.getInt(offset + 16), // isSelect
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // tagTimeRecord
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecodeFile entity, int offset) {
        // Refreshes an existing entity in place, using the same column mapping as the
        // constructor-based readEntity, so the two must stay aligned.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumbDuration(cursor.getLong(offset + 6));
        entity.setSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumbSize(cursor.getLong(offset + 8));
        entity.setFormat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getShort(...) != 0 turns the stored 0/1 back into a boolean.
        entity.setIsTransferred(cursor.getShort(offset + 10) != 0);
        entity.setIsInner(cursor.getShort(offset + 11) != 0);
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRecognizedFileId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsFree(cursor.getInt(offset + 14));
        entity.setIsFreeTry(cursor.getInt(offset + 15));
        entity.setIsSelect(cursor.getInt(offset + 16));
        entity.setTagTimeRecord(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecodeFile entity, long rowId) {
        // Receives the new row id after an insert, which equals _id because _id is an INTEGER
        // PRIMARY KEY. Storing it on the entity makes later update or delete calls on this same
        // object target the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecodeFile entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RecodeFile entity) {
        // Unlike getKey, this requires a non-null entity; it is true only once an id is set,
        // either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods be used on this entity.
        return true;
    }
    
}
