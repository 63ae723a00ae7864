package com.velnevik.stroetest.base;

/**
 * The envelope of every shop server reply: {"code": int, "message": String, "result": T}.
 * Gson fills the fields; callers compare the code themselves (10000 is success).
 */
public class BaseEntry<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
