/*
 * Pairs a list of ProductEntity prices with a list of PayWayEntity payment ways. Both lists are
 * null until their setters are called.
 */
package cn.galvofen.recorder.entity;

import java.util.List;

public class MemberEntity {


    private List<ProductEntity> payPrices;

    private List<PayWayEntity> payWays;

    public List<ProductEntity> getPayPrices() {
        return payPrices;
    }

    public void setPayPrices(List<ProductEntity> payPrices) {
        this.payPrices = payPrices;
    }

    public List<PayWayEntity> getPayWays() {
        return payWays;
    }

    public void setPayWays(List<PayWayEntity> payWays) {
        this.payWays = payWays;
    }
}
