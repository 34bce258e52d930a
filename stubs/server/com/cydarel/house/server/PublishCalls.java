/*
 * Server stand-in (test sources): publishing goods, uploads, type lists, service prices and pay orders (issue 7).
 */
package com.cydarel.house.server;

final class PublishCalls {
    private PublishCalls() {
    }

    static void register(HouseServer s) {
    }
}
