/* Stand-in for RongCloud IMKit's UIMessage (not served by Maven Central): a stored message as the
 * conversation screen hands it to a message template (IContainerItemProvider.MessageProvider). */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
