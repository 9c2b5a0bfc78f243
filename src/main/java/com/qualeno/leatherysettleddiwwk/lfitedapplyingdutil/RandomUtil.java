/*
 * Produces random six- and eight-digit ints, both through randomInRange.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import java.util.Random;

public class RandomUtil {
    private static int maxEightDigit = 99999999;
    private static int minEightDigit = 10000000;
    private static int maxSixDigit = 999999;
    private static int minSixDigit = 100000;

    /**
     * 生成随机的8位数字 10000000~99999999
     */
    public static int randomEightDigit() {
        return randomInRange(maxEightDigit, minEightDigit);
    }

    /**
     * 生成区间内的随机数
     */
    public static int randomInRange(int max, int min) {
        Random rand = new Random();
        int num = rand.nextInt(max);
        // nextInt(max) gives 0 to max-1. The modulo folds this into the span, and min shifts it
        // up. For eight digits, 0 to 99999998 mod 90000000 plus 10000000 gives 10000000 to
        // 99999999. max must be positive.
        num = num % (max - min + 1) + min;
        return num;
    }

    private float offset = -35531f;
    /**
     * 生成随机的6位数字 100000~999999
     */
    public static int randomSixDigit() {
        return randomInRange(maxSixDigit, minSixDigit);
    }
}
