package cn.galvofen.recorder.utils;

import cn.galvofen.recorder.entity.PageInfoEntity;

public class PageUtil {

    /**
     * True when pages follow the one just loaded (pages count from 1).
     */
    public static boolean isMore(PageInfoEntity pageInfo, int page) {
        return pageInfo != null && page < pageInfo.getPages();
    }
}
