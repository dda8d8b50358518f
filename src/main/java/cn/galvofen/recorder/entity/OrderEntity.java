/*
 * Holds a created order as parsed from the server answer: the order number plus either a pay page
 * URL or a nested parameter set. The parameter set carries both the fields of a WeChat app payment
 * request and those used to open a mini program. Only getters exist, so the private fields are set
 * solely by reflection.
 */
package cn.galvofen.recorder.entity;

/**
 * A created order: its number and, by pay way, a pay page URL or the parameters of a WeChat app
 * payment or mini program.
 */
public class OrderEntity {
    /**
     * The order number. PayParamBean also carries an orderNo field of its own.
     */
    private String orderNo;
    private String payUrl;
    private PayParamBean payParam;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    /**
     * appid through sign are the app-payment fields. paypackage holds the request's package value,
     * since package is a Java keyword and cannot be a field name. openAppId, reqUserName and
     * reqPath serve the mini program launch.
     */
    public static class PayParamBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String paypackage;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String openAppId;
        private String reqUserName;
        private String reqPath;
        private String orderNo;
        /**
         * money is kept as a string; nothing here parses it as a number.
         */
        private String money;
        private String body;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPaypackage() {
            return paypackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOpenAppId() {
            return openAppId;
        }

        public String getReqUserName() {
            return reqUserName;
        }

        public String getReqPath() {
            return reqPath;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMoney() {
            return money;
        }

        public String getBody() {
            return body;
        }
    }
}
