package cn.galvofen.recorder.entity;

import java.util.List;

/**
 * Answer of the translation service (parsed with fastjson, so it has setters): the translation of each
 * source line.
 */
public class TranslateResult {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public void setTrans_result(List<TransResultBean> trans_result) {
        this.trans_result = trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }
    }
}
