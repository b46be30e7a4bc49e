// Stand-in for a styled toast library (under the names the app calls): c shows an error, b a warning,
// each as a plain toast with the given text.
package d.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {
    public static Toast c(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast b(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
