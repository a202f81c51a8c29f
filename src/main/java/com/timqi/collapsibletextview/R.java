package com.timqi.collapsibletextview;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int collapsedLines = 2130772323;
        public static final int collapsedText = 2130772324;
        public static final int expandedText = 2130772325;
        public static final int suffixColor = 2130772322;
        public static final int suffixTrigger = 2130772326;

        public attr() {
        }
    }

    public static final class styleable {
        public static final int[] CollapsibleTextView;
        public static final int CollapsibleTextView_collapsedLines = 1;
        public static final int CollapsibleTextView_collapsedText = 2;
        public static final int CollapsibleTextView_expandedText = 3;
        public static final int CollapsibleTextView_suffixColor = 0;
        public static final int CollapsibleTextView_suffixTrigger = 4;

        static {
            int[] attrs = new int[]{2130772322, 2130772323, 2130772324, 2130772325, 2130772326};
            CollapsibleTextView = attrs;
        }

        public styleable() {
        }
    }
}
