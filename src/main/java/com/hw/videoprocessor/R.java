package com.hw.videoprocessor;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int app_name = 2131296949;

        public string() {
        }
    }
}
