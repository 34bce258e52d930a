/*
 * Server stand-in (test sources): searches, their configs, recommendations (issue 6).
 */
package com.cydarel.house.server;

final class ListCalls {
    private ListCalls() {
    }

    static void register(HouseServer s) {
    }
}
