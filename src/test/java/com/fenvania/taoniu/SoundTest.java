/*
 * Checks that the music plays at start and each sound effect plays its raw resource, then that 30
 * s of looping music keep the main looper's queue small.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.SoundPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Test
	public void musicAndEverySoundEffectPlayFromTheRawResources() {
		Games.start();
		assertTrue(DZPokerActivity.medplayer.isPlaying());
		SoundPool pool = ReflectionHelpers.getField(DZPokerActivity.soundPlay, "soundPool");
		// Every index from 1 is played; index 0 is not.
		for (int type = 1; type < SoundPlay.id_music.length; type++) {
			DZPokerActivity.soundPlay.play(type, 0, true);
			assertTrue(String.valueOf(type), shadowOf(pool).wasResourcePlayed(SoundPlay.id_music[type]));
		}
		// the music loops on as the game's time passes, and its turns don't pile up on the looper
		ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
		// The looping track restarts each second through Games' media player setup, so fewer than
		// 16 queued messages means its turns don't pile up.
		for (int second = 0; second < 30; second++) {
			Games.idleFor(1000);
			assertTrue(queue.internalGetSize() < 16);
		}
		assertTrue(DZPokerActivity.medplayer.isPlaying());
	}
}
