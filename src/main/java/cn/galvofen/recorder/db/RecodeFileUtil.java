/*
 * Wraps the greenDAO session for RecodeFile rows in a lazily created singleton. It gives callers
 * paged and full listing, lookup by id or name, insert-or-update, targeted field updates and
 * deletes. Before using the database, each method takes the DaoSession from App on first use and
 * caches it in the daoSession field, so the application's session must exist before any call. Most
 * update methods load the row through findRecodeFileById, change a few fields and write the entity
 * back through RecodeFileDao; they return null or do nothing when no row has that id.
 */
package cn.galvofen.recorder.db;

import android.text.TextUtils;
import android.util.Log;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.utils.FileTools;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class RecodeFileUtil {

    /**
     * Cached session: set on first use from App.getDaoSession() and reused afterwards.
     */
    DaoSession daoSession = null;

    /**
     * 数据库业务 辅助类 创建单例
     */
    private static RecodeFileUtil instance;

    /**
     * Private so that getInstance is the only way to obtain the helper.
     */
    private RecodeFileUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static RecodeFileUtil getInstance() {
        if (instance == null) {
            instance = new RecodeFileUtil();
        }
        return instance;
    }



    //查询记录条数
    public long getCount() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        return daoSession.getRecodeFileDao().count();
    }


    /**
     * Pages are numbered from 1 and hold 10 rows each, newest first by descending id.
     */
    public List<RecodeFile> query(int pageNo) {
        int pageSize = 10;

        // Converts to a zero-based page index so the offset is index * 10; for example pageNo 3
        // becomes 2, which skips 20 rows and returns rows 21 to 30.
        pageNo -= 1;

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        List<RecodeFile> files = daoSession
                .getRecodeFileDao()
                .queryBuilder()
                .orderDesc(RecodeFileDao.Properties.Id)
                .offset(pageNo * pageSize)
                .limit(pageSize)
                .list();


        return files;
    }

    /**
     * 生成录音文件
     *
     *
     * @return RecodeFile
     */
    public RecodeFile insert(Long id, String name, String displayName, String filePath, String contentUri,
                             long numbDuration, String maxTime,
                             long numbSize, String maxSize,
                             String type,
                             boolean isTransferred, String transferContent, boolean isInner) {
        // Delegates with a null tag, so on the update path the stored tagTimeRecord is left
        // unchanged.
        Log.e("tag", "id ------" + id);

        return insert(id, name, displayName, filePath, contentUri,
                numbDuration, maxTime, numbSize, maxSize, type, isTransferred, transferContent, isInner,null);
    }
    /**
     * 生成录音文件
     *
     *
     * @return RecodeFile
     */
    public RecodeFile insert(Long id, String name, String displayName, String filePath, String contentUri,
                             long numbDuration, String maxTime,
                             long numbSize, String maxSize,
                             String type,
                             boolean isTransferred, String transferContent, boolean isInner,String TagtimeRecord) {
        Log.e("tag", "id ------" + id);

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // A null id creates a new row; any other id overwrites the existing row with that id.
        RecodeFile recodeFile = null;
        if (id == null) {
            recodeFile = new RecodeFile();
            recodeFile.setName(name);
            recodeFile.setDisplayName(displayName);
            recodeFile.setPath(filePath);
            recodeFile.setContentUri(contentUri);
            recodeFile.setNumbDuration(numbDuration);
            recodeFile.setDuration(maxTime);
            recodeFile.setSize(maxSize);
            recodeFile.setNumbSize(numbSize);
            recodeFile.setFormat(type);
            recodeFile.setIsTransferred(isTransferred);
            recodeFile.setIsInner(isInner);
            recodeFile.setContent(transferContent);
            if(TagtimeRecord!=null){
                recodeFile.setTagTimeRecord(TagtimeRecord);
            }
            // After the insert, greenDAO writes the generated id back into recodeFile through
            // updateKeyAfterInsert, so the returned object carries its new id.
            daoSession.getRecodeFileDao().insert(recodeFile);
        } else {
            // Returns null without writing anything when no row has this id.
            recodeFile = findRecodeFileById(id);
            if (recodeFile == null) {
                return null;
            }
            // Only the passed-in fields are overwritten; recognizedFileId, isFree, isFreeTry and
            // isSelect keep the values loaded from the row.
            recodeFile.setName(name);
            recodeFile.setDisplayName(displayName);
            recodeFile.setPath(filePath);
            recodeFile.setContentUri(contentUri);
            recodeFile.setNumbDuration(numbDuration);
            recodeFile.setDuration(maxTime);
            recodeFile.setSize(maxSize);
            recodeFile.setNumbSize(numbSize);
            recodeFile.setFormat(type);
            recodeFile.setIsTransferred(isTransferred);
            recodeFile.setIsInner(isInner);
            recodeFile.setContent(transferContent);
            // tagTimeRecord is set only when a value is given, so passing null keeps whatever is
            // already stored.
            if(TagtimeRecord!=null){
                recodeFile.setTagTimeRecord(TagtimeRecord);
            }
            daoSession.getRecodeFileDao().update(recodeFile);
        }

        LogUtils.a(recodeFile.toString());
        return recodeFile;
    }


    /**
     * Always sets displayName to name, and sets the stored file name as well only when IsRename is
     * true.
     */
    public RecodeFile update(Long id, String name, boolean IsRename) {

        Log.e("tag", "id ------" + id);
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null) {
            return null;
        }

        if (IsRename) {
            recodeFile.setName(name);
        }
        recodeFile.setDisplayName(name);

        daoSession.getRecodeFileDao().update(recodeFile);
        return recodeFile;
    }

    /**
     * Stores the recognised content, marks the row as transferred and writes it inside a
     * transaction through updateInTx.
     */
    public RecodeFile updateTransfer(Long id, String content) {

        Log.e("tag", "id ------" + id);

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null) {
            return null;
        }
        recodeFile.setContent(content);
        recodeFile.setIsTransferred(true);
        daoSession.getRecodeFileDao().updateInTx(recodeFile);
        return recodeFile;
    }

    /**
     * Writes the given entity back by its id without reloading it, so the caller must pass an
     * entity whose id is set.
     */
    public void updateAudioCache(RecodeFile recodeFile) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        daoSession.getRecodeFileDao().update(recodeFile);
    }


    public RecodeFile updateRecognizeFileId(Long id, String recognizeFileId) {

        Log.e("tag", "id ------" + id);

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null) {
            return null;
        }
        recodeFile.setRecognizedFileId(recognizeFileId);
        daoSession.getRecodeFileDao().update(recodeFile);
        return recodeFile;
    }
    public void updateIsFreeTransfer(Long id, int isfree) {
        Log.e("tag", "id ------" + id);

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // This check comes before the lookup because findRecodeFileById takes a primitive long,
        // and unboxing a null id there would throw.
        if (id == null) {
            return;
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile != null) {
            recodeFile.setIsFree(isfree);
            daoSession.getRecodeFileDao().update(recodeFile);
        }
    }

    public void updateIsFreeTryTransfer(Long id, int isfreeTry) {

        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        if (id == null) {
            return;
        }

        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile != null) {
            recodeFile.setIsFreeTry(isfreeTry);
            daoSession.getRecodeFileDao().update(recodeFile);
        }
    }

    /**
     * Recomputes a row's audio metadata from the file named name inside the directory held in
     * getPath(); for example, path /a/b and name x.mp3 give /a/b/x.mp3. Duration and size are
     * measured from that file, formatted to strings by FileTools, stored alongside name,
     * displayName and format, and saved through updateAudioCache.
     */
    public void upDataRecodeFileData(RecodeFile recodeFile, String name, String audioFormatStr) {

        if (recodeFile == null) {
            return;
        }
        String duration = "";
        Long mDuration = 0L;
        long size = 0L;
        String sizeStr = "";
        String mNewMediaPath = recodeFile.getPath() + "/" + name;
        if (!TextUtils.isEmpty(mNewMediaPath)) {
            mDuration = FileTools.getInstance().getAudieDuration(ActivityUtils.getTopActivity(), mNewMediaPath);
            if (mDuration != null) {
                duration = FileTools.getInstance().formatTime(mDuration);
            }
            size = FileTools.getInstance().getFileSize(mNewMediaPath);
            sizeStr = FileTools.getInstance().formatFileSize(size);
        }

        recodeFile.setName(name);
        recodeFile.setDisplayName(name);
        recodeFile.setNumbDuration(mDuration);
        recodeFile.setDuration(duration);
        recodeFile.setSize(sizeStr);
        recodeFile.setNumbSize(size);
        recodeFile.setFormat(audioFormatStr);
        RecodeFileUtil.getInstance().updateAudioCache(recodeFile);

    }
    //删除指定ID的记录
    public void deleteById(Long deleteId) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // Deletes by primary key; an id with no matching row deletes nothing.
        daoSession.getRecodeFileDao().deleteByKey(deleteId);
    }

    //删除所有记录
    public void deleteAll() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // Removes every row of RECODE_FILE.
        daoSession.deleteAll(RecodeFile.class);
    }


    //查询所有记录，倒叙
    public List<RecodeFile> queryAll() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // Loads every row, newest id first, with no paging.
        List<RecodeFile> recodeFiles = daoSession
                .queryBuilder(RecodeFile.class
                )
                .orderDesc(RecodeFileDao.Properties.Id)
                .list();
        if (recodeFiles != null) {
            for (int i = 0; i < recodeFiles.size(); i++) {
                Log.e("ccc", "name---->" + recodeFiles.get(i).getName());
                Log.e("ccc", "id---->" + recodeFiles.get(i).getId());
            }
        }


        Log.e("ccc", "name---->" + recodeFiles);
        return recodeFiles;
    }

    //根据名字查询
    public List<RecodeFile> queryByName(String name) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // queryRaw appends this clause to the DAO's SELECT. SQLite column names are
        // case-insensitive, so name matches the NAME column, and only exact matches are returned.
        String whereCause = " where name = ?";

        return daoSession.queryRaw(RecodeFile.class, whereCause, name);
    }


    // 根据录音id查询录音文件
    public RecodeFile findRecodeFileById(long id) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }

        // Returns the single row whose _id equals id, or null when there is none; unique() sees at
        // most one match because _id is the primary key.
        RecodeFile recodeFileFile = daoSession.queryBuilder(RecodeFile.class)
                .where(RecodeFileDao.Properties.Id.eq(id))
                .unique();

        if (recodeFileFile != null) {
            Log.e("tag", "name---->" + recodeFileFile.getName());
            Log.e("tag", "id---->" + recodeFileFile.getId());
        }


        return recodeFileFile;
    }

}
