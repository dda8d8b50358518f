package cn.galvofen.recorder.listener;

/**
 * An EventBus event: a code telling what happened, and data that goes with it.
 */
public class Eve<T> {
    private int code;
    private T data;

    public Eve(int code) {
        this.code = code;
    }

    public Eve(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
