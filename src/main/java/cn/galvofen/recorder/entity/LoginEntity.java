/*
 * Holds a login result: login, bind and first-login flags, a session id, the user, and VIP expiry
 * data, each filled through its setter.
 */
package cn.galvofen.recorder.entity;

public class LoginEntity {


    /**
     * vipTime：到期日期
     * isBind：非 0 表示已绑定
     */

    private int isLogin;
    /**
     * Stored as an int but read back through getIsBind as a boolean, so the original number cannot
     * be recovered. For example, setIsBind(2) followed by getIsBind() gives true.
     */
    private int isBind;
    private String sessionid;
    private UserEntity user;

    private String vipTime;
    private int vipIsValid;

    private int isFirstLogin;

    /**
     * isLogin, vipIsValid and isFirstLogin are returned as raw ints, unlike isBind.
     */
    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public boolean getIsBind() {
        return isBind != 0;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
