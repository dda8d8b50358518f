package cn.galvofen.recorder.entity;

/**
 * A plan or time card of getPrice. Prices are in cents, as strings. select marks the chosen one
 * in a list and is not sent by the server.
 */
public class ProductEntity {
    private String id;
    private String name;
    private String discountPrice;
    private String initialPrice;
    private String remark;
    private String intro;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public String getRemark() {
        return remark;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
