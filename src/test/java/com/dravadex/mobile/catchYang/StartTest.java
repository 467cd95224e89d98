/*
 * Tests the launch path. After LOGO_TIME on the looper, the splash activity starts DZPokerActivity
 * and finishes; the game started from that same intent opens on its cover and draws a frame.
 */
package com.dravadex.mobile.catchYang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belsanex.cn.ganga.offline.helper.SFGameSplashActivity;
import com.belsanex.cn.ganga.offline.logo.LogoAdapterProvider;
import com.fenvania.taoniu.GameFengMianView;
import com.fenvania.taoniu.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheGameOnItsCover() {
		SFGameSplashActivity splash = Robolectric.buildActivity(SFGameSplashActivity.class).setup().get();
		Games.idleFor(LogoAdapterProvider.LOGO_TIME);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Only the target class of the intent is checked, so the test does not depend on the
		// intent's extras or flags.
		assertEquals(DZPokerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		DZPokerActivity game = Games.start(next);
		assertTrue(game.cur_view instanceof GameFengMianView);
		Bitmap frame = Games.frame(game);
		// A black pixel at (400, 100) would mean the cover frame painted nothing there.
		assertNotEquals(Color.BLACK, frame.getPixel(400, 100));
	}
}
