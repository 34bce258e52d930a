/*
 * Server stand-in (test sources): a refused call; the message goes back to the app.
 */
package com.cydarel.house.server;

public class Refusal extends RuntimeException {
    public Refusal(String message) {
        super(message);
    }
}
