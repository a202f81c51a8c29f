/* Stand-in for MNImageBrowser's ImageBrowserConfig (com.maning.imagebrowserlibrary, not served by Maven
 * Central): the option values the app passes to MNImageBrowser. */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    /** Page change effect: the plain ViewPager slide. */
    public enum TransformType {
        Transform_Default
    }

    /** Page indicator: a "2/5" text. */
    public enum IndicatorType {
        Indicator_Number
    }

    /** Screen orientation of the browser: whatever the device is in. */
    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
