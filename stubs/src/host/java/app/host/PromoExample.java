/*
 * Example caller of the promo library, run in Robolectric as its host: it shows a model of two
 * apps, prints what the dialog holds, then hands over a null and an empty model, which show
 * nothing.
 */
package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import ad.promo.ApkWallItem;
import ad.promo.DialogController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoExample {

	public static void main(String[] args) {
		GameHost.run(PromoExample.class);
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogController controller = new DialogController(activity, new Handler(Looper.getMainLooper()));

		ApkWallItem model = new ApkWallItem();
		model.items.add("Sheep Farm");
		model.items.add("Wolf Watch");
		controller.setModel(model);
		show("two items");

		GameHost.dialog().dismiss();
		controller.setModel(null);
		show("null model");
		controller.setModel(new ApkWallItem());
		show("empty model");
	}

	private static void show(String what) {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = GameHost.dialog();
		GameHost.out.println(what + ": " + (dialog == null ? "no dialog" : "dialog"));
		if (dialog != null) {
			GameHost.printViews(dialog.getWindow().getDecorView());
		}
	}
}
