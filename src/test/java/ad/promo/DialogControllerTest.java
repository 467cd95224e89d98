/*
 * Tests DialogController under Robolectric: a model with entries must open a showing dialog whose
 * text views include every entry, and a null or empty model must open none. The controller gets a
 * fresh activity and a Handler on the main looper, so each test idles that looper before checking,
 * letting work posted to the Handler run.
 */
package ad.promo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own activity and
	 * controller.
	 */
	private final DialogController controller = new DialogController(
			Robolectric.buildActivity(Activity.class).setup().get(), new Handler(Looper.getMainLooper()));

	private static ApkWallItem model(String... names) {
		ApkWallItem model = new ApkWallItem();
		for (String name : names) {
			model.items.add(name);
		}
		return model;
	}

	/**
	 * Collects text depth first, descending only into ViewGroups; a TextView's text is taken and
	 * views of any other kind add nothing.
	 */
	private static void texts(View view, List<String> found) {
		if (view instanceof TextView) {
			found.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	@Test
	public void modelIsShownInADialog() {
		controller.setModel(model("Sheep Farm", "Wolf Watch"));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		List<String> found = new ArrayList<>();
		texts(dialog.getWindow().getDecorView(), found);
		assertTrue(found.containsAll(List.of("Sheep Farm", "Wolf Watch")));
	}

	@Test
	public void nullOrEmptyModelShowsNothing() {
		// Both calls come before the idle, so neither a null model nor an empty one may leave a
		// latest dialog.
		controller.setModel(null);
		controller.setModel(model());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
