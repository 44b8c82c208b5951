package com.hd.trans.network.bean;

import com.google.gson.Gson;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.util.Objects;

/**
 * The error api return code indicates.
 *
 * If you derive new fields from referenced fields, please considering use {@code transient} to
 * avoid serialization.
 */
public class MyHttpException extends RuntimeException{
    /**
     * Code parsed from the error body.
     */
    private int code;
    /**
     * This field hides Throwable's message. getMessage() still returns null because no detail
     * message reaches the superclass.
     */
    private String message;
    /**
     * transient keeps the response out of Java serialization.
     */
    private final transient Response<?> response;


    /**
     * Construction funciton.
     *
     * @param response The failed response whose error body is parsed into code and message.
     */
    public MyHttpException(Response<?> response) throws Exception {
        // Throws NullPointerException when there is no error body, and passes on any failure from
        // reading it. Callers must handle Exception.
        ResponseBody errorBody = response.errorBody();
        Objects.requireNonNull(errorBody);
        DataResponse dataResponse = new Gson().fromJson(errorBody.string(), DataResponse.class);
        code = dataResponse.getCode();
        message = dataResponse.getMessage();
        this.response = response;
    }

    /**
     * Getter of code field.
     *
     * @return The response code.
     */
    public int code() {
        return code;
    }

    /**
     * Getter of message field.
     *
     * @return The response message.
     */
    public String message() {
        return message;
    }

    /**
     * Getter of response field.
     *
     * @return The initial response.
     */
    public Response<?> response() {
        return response;
    }
}
