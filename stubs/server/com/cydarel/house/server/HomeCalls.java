/*
 * Server stand-in (test sources): the home index, news (issue 9).
 */
package com.cydarel.house.server;

final class HomeCalls {
    private HomeCalls() {
    }

    static void register(HouseServer s) {
    }
}
