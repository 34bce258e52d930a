/* Stand-in for the Hyphenate (Easemob) chat SDK (not served by the registry): the signed-in user's
   conversations, kept in memory while signed in, newest activity last. */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /** The conversations live in memory, so they are already loaded. */
    public void loadAllConversations() {
    }

    /** Adds the message to the conversation with its receiver, starting one if needed. */
    public void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.remove(message.getTo());
        if (conversation == null) conversation = new EMConversation(message.getTo());
        conversation.add(message);
        conversations.put(message.getTo(), conversation);
    }

    /** The conversation with the user of this chat id, or null if there is none yet. */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /** The conversations by the other user's chat id. */
    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    void clear() {
        conversations.clear();
    }
}
