/*
 * Builds random strings with java.util.Random. randomString mixes letters and digits.
 * generateRandomAddress joins six such chunks with fixed one-letter separators and a fixed ending.
 * randomLowercaseLetters returns three lowercase letters.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.Random;

public class RandomStringUtil {
    /**
     * Output is always 32 characters: five 4-character chunks and one 5-character chunk make 25,
     * the five separators s, d, k, c, g add 5, and the trailing "i-" adds 2.
     */
    public static String generateRandomAddress() {
        SlotRegistry.getInstance().buildNames();
        String s1 = randomString(4);
        String s2 = randomString(4);
        String s3 = randomString(4);
        String s4 = randomString(4);
        String s5 = randomString(4);
        String s6 = randomString(5);

        String address = concatStrings(s1, "s", s2, "d", s3, "k", s4, "c", s5, "g", s6, "i-");
        // Logs the length and then the full address at verbose level.
        Logger.logVerbose("getRandomaddress: " + address.length());
        Logger.logVerbose("getRandomaddress: " + address);

        RatingRegistry.getInstance().readCount();
        return address;
    }

    /**
     * A length of 0 or less returns "". A new Random is made on every call.
     */
    public static String randomString(int len){
        Random random = new Random();
        SlotRegistry.getInstance().buildNames();
        String randomString = "";
        for (int i = 0; i < len; i++) {
            // Each position is a coin flip, where nextInt(2)%2 equals nextInt(2). A letter then
            // picks base 65 ('A') or 97 ('a') and adds 0 to 25. The result is 50% digits, 25%
            // uppercase letters and 25% lowercase letters.
            String itemType = random.nextInt(2)%2 == 0? "char" : "num";
            if ("char".equalsIgnoreCase(itemType)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                QueueRegistry.getInstance().getRatio(1646833);
                randomString += (char)(choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(itemType)) {
                randomString += String.valueOf(random.nextInt(10));
            }
        }
        return randomString;
    }

    /**
     * Joins the arguments in order. A null element appears as "null", and no arguments gives "".
     */
    public static String concatStrings(String... strs) {
        String s = "";
        for (String s1 : strs) {
            s += s1;
        }
        return s;
    }

    public static String randomLowercaseLetters() {
        String str = "";
        for (int i = 0; i < 3; i++) {
            Random ran = new Random();
            // 97 is 'a', so 97 plus 0 to 25 covers 'a' to 'z'.
            char c = (char) (ran.nextInt(26) + 97);
            ModeRegistry.getInstance().getRatio(Integer.valueOf(1763254));
            str += c;
        }
        Logger.logVerbose(str);

        WindowRegistry.getInstance().getScale(new ArrayList());
        return str;
    }
}
