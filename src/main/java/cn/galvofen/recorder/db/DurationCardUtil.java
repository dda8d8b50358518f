package cn.galvofen.recorder.db;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.entity.DurationCard;

import java.util.List;

/**
 * The duration card: the free recording time left, kept in the database.
 */
public class DurationCardUtil {

    DaoSession daoSession = null;

    private static DurationCardUtil instance;

    private DurationCardUtil() {
    }

    public static DurationCardUtil getInstance() {
        if (instance == null) {
            instance = new DurationCardUtil();
        }
        return instance;
    }

    /**
     * The first card, or null when there is none.
     */
    public DurationCard queryAll() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        List<DurationCard> cards = daoSession.getDurationCardDao().loadAll();
        return cards.isEmpty() ? null : cards.get(0);
    }

    /**
     * Stores the time left on the card with that id; a missing card is left as it is.
     */
    public void updateRecodeTime(Long id, long longTime, String formatTime) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        DurationCard durationCard = daoSession.getDurationCardDao().load(id);
        if (durationCard != null) {
            durationCard.setLongTime(longTime);
            durationCard.setFormatTime(formatTime);
            daoSession.getDurationCardDao().update(durationCard);
        }
    }
}
