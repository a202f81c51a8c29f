/* Stand-in for the old local PictureSelector's PictureConfig (com.luck.picture.lib, a locally modified
 * 2.x picture_library; not served): the request code the app's pickers use, the selection modes and the
 * result extra that PictureSelector.obtainMultipleResult reads. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    /** One item; a tap on it returns at once. */
    public static final int SINGLE = 1;
    /** Several items, returned with the done button. */
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
