/*
 * Server stand-in (test sources): the user's own goods, collections and reservations (issue 8).
 */
package com.cydarel.house.server;

final class MineCalls {
    private MineCalls() {
    }

    static void register(HouseServer s) {
    }
}
