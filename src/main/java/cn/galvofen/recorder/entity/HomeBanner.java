package cn.galvofen.recorder.entity;

/**
 * A banner page of the home screen: its type and the picture shown.
 */
public class HomeBanner {
    private int type;
    private int resId;

    public HomeBanner(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
