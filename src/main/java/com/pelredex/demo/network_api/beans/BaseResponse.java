package com.pelredex.demo.network_api.beans;

/**
 * The backend's envelope: code 0 is success, data is the payload and pageInfo the paging info of
 * list answers. The RESULT_ constants tell a view which kind of list load a reply answers.
 */
public class BaseResponse<T, P> {
    public static final int RESULT_INIT = 0;
    public static final int RESULT_REFRESH = 1;
    public static final int RESULT_MORE = 2;

    private int code;
    private String message;
    private T data;
    private P pageInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public P getPageInfo() {
        return pageInfo;
    }
}
