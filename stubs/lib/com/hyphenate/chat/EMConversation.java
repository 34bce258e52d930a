/* Stand-in for the Hyphenate (Easemob) chat SDK (not served by the registry): the messages with one
   other user, oldest first. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The other user's chat id. */
    public String conversationId() {
        return conversationId;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    void add(EMMessage message) {
        messages.add(message);
    }
}
