/* Stand-in for the Hyphenate (Easemob) chat SDK (not served by the registry): chat groups. The app
   has none, so there is nothing to load. */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
