/* Stand-in for RongCloud IMLib's MessageContent (not served by Maven Central): the body of a chat
 * message. Every body can travel in an Intent (Parcelable) and encodes itself to bytes. */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    /**
     * The body as bytes, as it would go over the wire.
     */
    public abstract byte[] encode();
}
