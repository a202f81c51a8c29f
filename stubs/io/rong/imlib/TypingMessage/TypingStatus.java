/* Stand-in for RongCloud IMLib's TypingStatus (not served by Maven Central): which kind of message
 * (the MessageTag value of that content class) a peer is typing. No peer types here, so RongIM's
 * in-memory stand-in never reports one; the type exists for RongIMClient.TypingStatusListener. */
package io.rong.imlib.TypingMessage;

public class TypingStatus {
    private String typingContentType;

    public TypingStatus(String typingContentType) {
        this.typingContentType = typingContentType;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
