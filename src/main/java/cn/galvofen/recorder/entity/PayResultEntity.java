package cn.galvofen.recorder.entity;

/**
 * Answer of queryOrder: orderStatus 1 is paid.
 */
public class PayResultEntity {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
