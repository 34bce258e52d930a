/*
 * Server stand-in (test sources): details, collections, reservations, brokers, system messages and chat (issue 5).
 */
package com.cydarel.house.server;

final class DetailCalls {
    private DetailCalls() {
    }

    static void register(HouseServer s) {
    }
}
