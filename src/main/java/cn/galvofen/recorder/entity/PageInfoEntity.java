package cn.galvofen.recorder.entity;

/**
 * Paging info of a list answer: the number of pages there are.
 */
public class PageInfoEntity {
    private int pages;

    public int getPages() {
        return pages;
    }
}
