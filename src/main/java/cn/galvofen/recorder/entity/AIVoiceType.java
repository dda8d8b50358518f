package cn.galvofen.recorder.entity;

/**
 * A voice offered for text to speech: its shown name, the synthesizer's voice name and the
 * drawable shown for it.
 */
public class AIVoiceType {
    private String name;
    private String type;
    private int rId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRId() {
        return rId;
    }

    public void setRId(int rId) {
        this.rId = rId;
    }
}
