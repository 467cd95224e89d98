/*
 * Builds a vertical list with 8 dp padding on every side, adding one TextView per string in the
 * model's items in list order.
 */
package ad.promo;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the model's items, one line each.
 */
public class ApkWallView extends LinearLayout {

    public ApkWallView(Context context, ApkWallItem model, Handler handler) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DialogController.dpToPx(context, 8);
        setPadding(padding, padding, padding, padding);
        // An empty items list leaves a padded view with no lines.
        for (String item : model.items) {
            TextView line = new TextView(context);
            line.setText(item);
            addView(line);
        }
    }
}
