// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        PRIVATE, CHATROOM;

        /** The lower-case name, as in the conversation Uri. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
