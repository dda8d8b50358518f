/*
 * Read-only record of the signed-in user. The private fields have no setters or constructor, so
 * only reflection, as a JSON parser uses, fills them.
 */
package cn.galvofen.recorder.entity;

/**
 * The signed-in user as the server sends it.
 */
public class UserEntity {
    /**
     * A primitive int, so an id that is never filled in stays 0.
     */
    private int id;
    private String nickName;
    private String avatar;
    private String intro;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public String getMobile() {
        return mobile;
    }
}
