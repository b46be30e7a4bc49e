// Stand-in for the KProgressHUD library: a small dialog with a
// spinner and a label on a dark box with round corners.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView label;
    private final GradientDrawable box = new GradientDrawable();

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        box.setColor(0xcc000000);
        content.setBackground(box);
        content.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        content.addView(label);
        dialog.setContentView(content);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The spinner is the only style here. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** Sets the label. */
    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    /** Sets the box's corner radius in dp. */
    public KProgressHUD setCornerRadius(float radius) {
        box.setCornerRadius(radius * label.getResources().getDisplayMetrics().density);
        return this;
    }

    /** Shows the dialog. */
    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    /** Dismisses the dialog. */
    public void dismiss() {
        dialog.dismiss();
    }
}
