/*
 * Event carrying the selected user ids and group ids, plus head image paths when the three-list
 * constructor is used. Lists are stored by reference, not copied.
 */
package com.example.admin.flycenterpro.eventbus;

import java.util.List;

public class ChooseFriendEvent {
    private List<String> useridarray;
    private List<String> groupidarray;
    private List<String> headimagearray;

    public List<String> getHeadimagearray() {
        return headimagearray;
    }

    public void setHeadimagearray(List<String> headimagearray) {
        this.headimagearray = headimagearray;
    }

    public List<String> getUseridarray() {
        return useridarray;
    }

    public void setUseridarray(List<String> useridarray) {
        this.useridarray = useridarray;
    }

    public List<String> getGroupidarray() {
        return groupidarray;
    }

    public void setGroupidarray(List<String> groupidarray) {
        this.groupidarray = groupidarray;
    }

    public ChooseFriendEvent(List<String> useridarray, List<String> groupidarray, List<String> headimagearray) {
        this.useridarray = useridarray;
        this.groupidarray = groupidarray;
        this.headimagearray = headimagearray;
    }

    /**
     * Leaves headimagearray null, so getHeadimagearray returns null for events built this way.
     */
    public ChooseFriendEvent(List<String> useridarray, List<String> groupidarray) {
        this.useridarray = useridarray;
        this.groupidarray = groupidarray;
    }
}
