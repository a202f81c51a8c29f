package com.example.admin.flycenterpro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the birth date out of a mainland Chinese resident ID number: 18 characters (6-digit area,
 * 8-digit birth date yyyyMMdd, 3-digit sequence, check character 0-9 or X) or the old 15-digit form
 * (6-digit birth date yyMMdd of the 1900s). The number must be well formed, carry a real date not in
 * the future, and for 18 characters have the right check character; otherwise the birth date is "".
 */
public class IDCardInfoExtractor {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private String birthday_time = "";

    public IDCardInfoExtractor(String idCard) {
        if (idCard == null) {
            return;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth = null;
        if (id.matches("\\d{17}[0-9X]")) {
            if (checkCode(id) == id.charAt(17)) {
                birth = id.substring(6, 14);
            }
        } else if (id.matches("\\d{15}")) {
            birth = "19" + id.substring(6, 12);
        }
        if (birth == null) {
            return;
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        in.setLenient(false);
        try {
            Date date = in.parse(birth);
            if (date.after(new Date())) {
                return;
            }
            birthday_time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            birthday_time = "";
        }
    }

    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /**
     * The birth date as "yyyy-MM-dd", e.g. "1990-03-07"; "" when the number could not be read.
     */
    public String getBirthday_time() {
        return birthday_time;
    }
}
