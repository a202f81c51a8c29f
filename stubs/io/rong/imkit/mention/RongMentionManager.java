/* Stand-in for RongCloud IMKit's RongMentionManager (not served by Maven Central): keeps the
 * members picked for an @mention until the conversation screen comes back, which then puts
 * "@name " into its input box. */
package io.rong.imkit.mention;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private final List<UserInfo> pending = new ArrayList<UserInfo>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void mentionMember(UserInfo userInfo) {
        if (userInfo != null) {
            pending.add(userInfo);
        }
    }

    /**
     * The members mentioned since the last call; read by the stand-in's ConversationFragment.
     */
    public synchronized List<UserInfo> takePendingMentions() {
        List<UserInfo> taken = new ArrayList<UserInfo>(pending);
        pending.clear();
        return taken;
    }
}
