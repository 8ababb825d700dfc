/*
 * Gives BirdScreensTest its helpers and also runs as a test by itself. launch finds the bird's
 * activity through the package manager's launcher query, screen takes the first child of the
 * content root, and sounds wraps the activity's private SoundPool in its shadow. start reads the
 * bird and taps system properties, then prints the drawable name and the sound that each tap
 * plays.
 */
package com.norbedex.birdsounds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts one bird screen as Android's launcher does, with Robolectric standing for the device:
 * mvn test -Dtest=LaunchBird -Dbird=Owl -Dtaps=2
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchBird {

	/** Resolves the bird's MAIN/LAUNCHER entry from the manifest and builds that activity through create, start and resume; null when there is none. */
	static ActivityController<? extends Activity> launch(String bird) throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage limits the query to this app's own launcher activities.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
			ActivityInfo activity = entry.activityInfo;
			// An exact, case-sensitive match: bird Owl in package com.norbedex.birdsounds matches
			// only com.norbedex.birdsounds.Owl, never a class in a subpackage.
			if (activity.name.equals(activity.packageName + "." + bird)) {
				// Copying main gives the activity the same action and category that the launcher
				// would send.
				Intent intent = new Intent(main).setClassName(activity.packageName, activity.name);
				// asSubclass throws ClassCastException if the class found is not an Activity.
				return Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class), intent).create().start().resume();
			}
		}
		return null;
	}

	/** The view that the bird screen set as its content. */
	static View screen(Activity activity) {
		// Gives null when the activity never set any content.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * The activity must keep its SoundPool in a field named sp, or the reflective read throws.
	 */
	static ShadowSoundPool sounds(Activity activity) {
		return shadowOf((SoundPool) ReflectionHelpers.getField(activity, "sp"));
	}

	@Test
	public void start() throws Exception {
		// Without -Dbird this is null, so launch looks for a class ending in ".null", finds none,
		// and the test fails.
		String bird = System.getProperty("bird");
		ActivityController<? extends Activity> controller = launch(bird);
		if (controller == null) {
			fail("No launcher entry for " + bird);
		}
		Activity activity = controller.get();
		Resources resources = activity.getResources();
		View screen = screen(activity);
		System.out.println(bird + " screen shows " + resources.getResourceName(shadowOf(screen.getBackground()).getCreatedFromResId()));
		ShadowSoundPool sounds = sounds(activity);
		// taps defaults to 1, and a value of 0 or less runs no taps.
		for (int tap = 1; tap <= Integer.getInteger("taps", 1); tap++) {
			// Clearing first makes wasResourcePlayed reflect only this tap.
			sounds.clearPlayed();
			screen.performClick();
			String played = "nothing";
			// Every R.raw field is checked; if several were played, the last one in getFields
			// order is reported.
			for (Field raw : R.raw.class.getFields()) {
				int sound = raw.getInt(null);
				if (sounds.wasResourcePlayed(sound)) {
					played = resources.getResourceName(sound);
				}
			}
			System.out.println("tap " + tap + " plays " + played);
		}
	}
}
