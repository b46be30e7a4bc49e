// Stand-in for a text drawable library's colour generator (under the names the app calls): c.b()
// picks a colour from a small palette that keeps white text readable.
package c.a.a.b;

import java.util.Random;

public class a_2 {
    public static final a_2 c = new a_2();

    private static final int[] PALETTE = {0xffe53935, 0xff8e24aa, 0xff3949ab, 0xff00897b, 0xff6d4c41, 0xfff4511e};
    private final Random random = new Random();

    public int b() {
        return PALETTE[random.nextInt(PALETTE.length)];
    }
}
