/*
 * Models the three-level goods class tree: a status and the first-level list. Each
 * ClassOneItemsBean holds ChildrenBeanX entries, and each of those holds ChildrenBean leaves.
 * FilterTwoLevelAdapter and FilterThreeLevelAdapter show the lower two levels and mark a pick by
 * comparing these int values.
 */
package com.raldetix.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * The mall goods classes in three levels: each has a value (id), a label and its children.
 */
public class GoodsTypeFilterModel {

    private int status;
    /**
     * Named as the server's key, which FlyDemoActivity also reads by hand.
     */
    private List<ClassOneItemsBean> ClassOneItems;

    public int getStatus() {
        return status;
    }

    public List<ClassOneItemsBean> getClassOneItems() {
        return ClassOneItems;
    }

    public static class ClassOneItemsBean implements Serializable {

        /**
         * The filter adapters compare this with ==, which is exact for an int. Two entries at the
         * same level with equal values would therefore both be marked.
         */
        private int value;
        private String label;
        private List<ChildrenBeanX> children;

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX implements Serializable {

            private int value;
            private String label;
            private List<ChildrenBean> children;

            public int getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * The leaf level has no children list.
             */
            public static class ChildrenBean implements Serializable {

                private int value;
                private String label;

                public int getValue() {
                    return value;
                }

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
