package com.example.admin.flycenterpro.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the rich-text HTML of a strategy draft (as NewStrategyActivity writes it: plain text,
 * &lt;img src="…"/&gt; tags and &lt;video src="…"&gt;…&lt;/video&gt; blocks) back into its parts.
 */
public class StringUtil {

    private static final Pattern MEDIA_TAG = Pattern.compile(
            "<img\\b[^>]*>|<video\\b[^>]*>.*?</video>|<video\\b[^>]*/>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG_SRC = Pattern.compile(
            "<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern VIDEO_SRC = Pattern.compile(
            "<video\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SOURCE_SRC = Pattern.compile(
            "<source\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The html in order as text pieces and whole media tags. Example:
     * "ab&lt;img src=\"x.jpg\"/&gt;cd" gives ["ab", "&lt;img src=\"x.jpg\"/&gt;", "cd"]. Empty text
     * between two tags is left out.
     */
    public static List<String> cutStringByImgTag(String targetStr) {
        List<String> splitTextList = new ArrayList<>();
        if (targetStr == null) {
            return splitTextList;
        }
        Matcher matcher = MEDIA_TAG.matcher(targetStr);
        int lastIndex = 0;
        while (matcher.find()) {
            if (matcher.start() > lastIndex) {
                splitTextList.add(targetStr.substring(lastIndex, matcher.start()));
            }
            splitTextList.add(matcher.group());
            lastIndex = matcher.end();
        }
        if (lastIndex < targetStr.length()) {
            splitTextList.add(targetStr.substring(lastIndex));
        }
        return splitTextList;
    }

    /**
     * The src of the first img tag, e.g. "x.jpg" for "&lt;img class=\"appimg\" src=\"x.jpg\"/&gt;";
     * null when there is none.
     */
    public static String getImgSrc(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = IMG_SRC.matcher(content);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The src of the first video tag, or of its first source tag when the video tag has none; null
     * when there is none.
     */
    public static String getVideoSrc(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = VIDEO_SRC.matcher(content);
        if (matcher.find()) {
            return matcher.group(1);
        }
        matcher = SOURCE_SRC.matcher(content);
        return matcher.find() ? matcher.group(1) : null;
    }
}
