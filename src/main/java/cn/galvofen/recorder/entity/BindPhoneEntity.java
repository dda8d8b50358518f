package cn.galvofen.recorder.entity;

/**
 * Answer of bindPhone: result 1 means the number is bound.
 */
public class BindPhoneEntity {
    private int result;

    public int getResult() {
        return result;
    }
}
