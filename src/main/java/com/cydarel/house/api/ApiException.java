package com.cydarel.house.api;

import java.io.IOException;

/**
 * A request the server refused; the message is the server's own.
 */
public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
