/*
 * Shows promoted APK items in a system-level alert dialog: setModel stores a non-empty model and
 * posts a ShowDialogTask to the handler, whose run calls showDialog on that handler's thread to
 * build an ApkWallView.
 */
package ad.promo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DialogController {

    private Context context;
    private Handler handler;
    private ApkWallItem model;
    private ApkWallView view;

    public DialogController(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Helper function to convert dp units to pixel units.
     */
    static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. density 1.5 and 3 dp
        // gives 4.5 + 0.5, which becomes 5.
        return (int) (metrics.density * dp + 0.5f);
    }

    final void showDialog() {
        view = new ApkWallView(this.context, this.model, this.handler);
        Dialog dialog = new AlertDialog.Builder(this.context).setView(view).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setModel(ApkWallItem model) {
        // A null or empty model is ignored, so no dialog is posted and any earlier model stays.
        if (model != null && model.items.size() > 0) {
            this.model = model;
            this.handler.post(new ShowDialogTask(this));
        }
    }
}
