/*
 * Process-wide holder for a forward selection: static lists of user ids, group ids, head image
 * paths and HeadImageModel entries, shared by every caller instead of being passed around. Nothing
 * in this class clears them, so entries remain until some caller removes them. HeadImageModel
 * pairs an image path with a selected id and a groupOrPerson marker.
 */
package com.example.admin.flycenterpro.eventbus;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessageIdModel {

    public static List<String> useridarray = new ArrayList<>();
    public static List<String> groupidarray = new ArrayList<>();
    public static List<String> headimagearray = new ArrayList<>();
    public static List<HeadImageModel> headimagemodel = new ArrayList<>();

    /**
     * Plain value holder; all three fields come from the constructor and can be replaced through
     * the setters.
     */
    public static class HeadImageModel {
        private String headimagePath;
        private String groupOrPerson;
        private String selectId;

        public String getHeadimagePath() {
            return headimagePath;
        }

        public void setHeadimagePath(String headimagePath) {
            this.headimagePath = headimagePath;
        }

        public String getGroupOrPerson() {
            return groupOrPerson;
        }

        public void setGroupOrPerson(String groupOrPerson) {
            this.groupOrPerson = groupOrPerson;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public HeadImageModel(String headimagePath, String groupOrPerson, String selectId) {
            this.headimagePath = headimagePath;
            this.groupOrPerson = groupOrPerson;
            this.selectId = selectId;
        }
    }

}
