/*
 * Immutable holder for a share target's title, icon resource and type string. TabLayoutEntity
 * reuses it for tabs, passing a null type.
 */
package cn.galvofen.recorder.entity;

/**
 * A share target: its title, icon and type.
 */
public class TabEntity {
    private String title;
    private int resId;
    private String type;

    public TabEntity(String title, int resId, String type) {
        this.title = title;
        this.resId = resId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public String getType() {
        return type;
    }
}
