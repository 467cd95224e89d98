package com.fenvania.taoniu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.SoundPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Test
	public void musicAndEverySoundEffectPlayFromTheRawResources() {
		Games.start();
		assertTrue(DZPokerActivity.medplayer.isPlaying());
		SoundPool pool = ReflectionHelpers.getField(DZPokerActivity.soundPlay, "soundPool");
		for (int type = 1; type < SoundPlay.id_music.length; type++) {
			DZPokerActivity.soundPlay.play(type, 0, true);
			assertTrue(String.valueOf(type), shadowOf(pool).wasResourcePlayed(SoundPlay.id_music[type]));
		}
	}
}
