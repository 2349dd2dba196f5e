// Stand-in for the vendor library com.shulin.tools: the server's reply envelope {"code", "msg", "data"}.
package com.shulin.tools.bean;

public class Bean<T> {
    private int code;
    private String msg;
    private T data;

    public Bean() {
    }

    public Bean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
