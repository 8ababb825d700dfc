/*
 * Runs one test per row of birds(), with each row naming a bird screen, its background drawable
 * and its raw sound. Each test starts that screen through LaunchBird. It checks which drawable the
 * background was loaded from, taps the screen and counts how often the sound was played in the
 * shadow of the activity's SoundPool. The Parrot row pairs the picture parrot with the sound
 * parrots.
 */
package com.norbedex.birdsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Each bird screen, started from its launcher entry. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BirdScreensTest {

	/**
	 * The pattern {0} labels each run with its bird name.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> birds() {
		// Row order must match the constructor (name, drawable, sound); each name must equal the
		// simple class name of a launcher activity in the app's package.
		return Arrays.asList(new Object[][] {
				{ "Crow", R.drawable.crow, R.raw.crow },
				{ "Eagle", R.drawable.eagle, R.raw.eagle },
				{ "Owl", R.drawable.owl, R.raw.owl },
				{ "Parrot", R.drawable.parrot, R.raw.parrots },
				{ "Peacock", R.drawable.peacock, R.raw.peacock } });
	}

	private final String bird;
	private final int picture;
	private final int call;

	public BirdScreensTest(String bird, int picture, int call) {
		this.bird = bird;
		this.picture = picture;
		this.call = call;
	}

	@Test
	public void showsTheBirdAndPlaysItsCallOnEachTap() throws Exception {
		// When no launcher entry matches, launch returns null and controller.get() throws, which
		// fails the run.
		ActivityController<? extends Activity> controller = LaunchBird.launch(bird);
		View screen = LaunchBird.screen(controller.get());
		assertEquals(picture, shadowOf(screen.getBackground()).getCreatedFromResId());
		screen.performClick();
		screen.performClick();
		// getResourcePlaybacks counts plays of this one resource ID, so two taps must give exactly
		// two.
		assertEquals(2, LaunchBird.sounds(controller.get()).getResourcePlaybacks(call).size());
		// Field sp is read again after the pause and resume, so the expected 3 is the two earlier
		// taps plus this one.
		controller.pause().resume();
		screen.performClick();
		assertEquals(3, LaunchBird.sounds(controller.get()).getResourcePlaybacks(call).size());
	}

	@Test
	public void tapWithNoSoundLoadedPlaysNothing() throws Exception {
		Activity activity = LaunchBird.launch(bird).get();
		// Sets soundId to 0 before the tap, as if no sound had loaded.
		ReflectionHelpers.setField(activity, "soundId", 0);
		LaunchBird.screen(activity).performClick();
		// A play of sound ID 0 matches no resource, so the shadow's own list of plays is read.
		List<?> played = ReflectionHelpers.getField(LaunchBird.sounds(activity), "playedSounds");
		assertTrue(played.isEmpty());
	}
}
