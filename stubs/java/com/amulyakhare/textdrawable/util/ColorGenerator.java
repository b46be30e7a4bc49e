// Stand-in for the TextDrawable library's ColorGenerator: MATERIAL.getRandomColor() picks a colour
// from a small palette that keeps white text readable.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator();

    private static final int[] PALETTE = {0xffe53935, 0xff8e24aa, 0xff3949ab, 0xff00897b, 0xff6d4c41, 0xfff4511e};
    private final Random random = new Random();

    public int getRandomColor() {
        return PALETTE[random.nextInt(PALETTE.length)];
    }
}
