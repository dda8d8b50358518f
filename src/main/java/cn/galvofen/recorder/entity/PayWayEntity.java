package cn.galvofen.recorder.entity;

/**
 * A pay way of getPrice: its id, name and icon URL.
 */
public class PayWayEntity {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
