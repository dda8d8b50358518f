package cn.galvofen.recorder.entity;

/**
 * Update info of checkNewVersion and of the config: a newer version's description and download
 * URL.
 */
public class AppUpdateEntity {
    private AppUpdateInfoBean appUpdateInfo;

    public AppUpdateInfoBean getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public static class AppUpdateInfoBean {
        private String desc;
        private String url;
        private String version;

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
