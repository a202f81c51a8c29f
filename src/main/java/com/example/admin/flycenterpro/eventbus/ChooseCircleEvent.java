/*
 * Event carrying the selected user ids and, optionally, their head image paths. The lists are
 * stored by reference, so changes the sender makes later are visible to receivers.
 */
package com.example.admin.flycenterpro.eventbus;

import java.util.List;

public class ChooseCircleEvent {
    private List<String> useridarray;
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

    public ChooseCircleEvent(List<String> useridarray,List<String> headimagearray) {
        this.useridarray = useridarray;
        this.headimagearray = headimagearray;
    }

    /**
     * With this constructor headimagearray stays null, so getHeadimagearray returns null.
     */
    public ChooseCircleEvent(List<String> useridarray) {
        this.useridarray = useridarray;
    }
}
