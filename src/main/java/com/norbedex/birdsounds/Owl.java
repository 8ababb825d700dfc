package com.norbedex.birdsounds;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

/**
 * One bird's screen: a full-screen picture that plays the call once per tap.
 */
public class Owl extends Activity  implements android.view.View.OnClickListener {
	//---------start ad---------
		private StartAppAd startAppAd = new StartAppAd(this);


		@Override
		public void onResume() {
			super.onResume();
			// The ad object follows the activity's resume and pause, after super.
			startAppAd.onResume();
		}

		@Override
		public void onPause() {
			super.onPause();
			startAppAd.onPause();
	    }

		@Override
		public void onDestroy() {
			super.onDestroy();
			sp.release();
		}

	SoundPool sp;
	int soundId = 0;
	MediaPlayer mp;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		//---------start ad stuff ---------
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
	    setContentView(R.layout.activity_main);
	
		StartAppSearch.showSearchBox(Owl.this);
	    View view = new View(this);
	    view.setOnClickListener(this);
	    view.setBackgroundResource(R.drawable.owl);
	    // Tapping anywhere on this view calls onClick.
	    setContentView(view);
	    // One stream at most, so a new tap cuts off the call still playing.
	    sp = new SoundPool (1, AudioManager.STREAM_MUSIC, 0);
	    // Loading runs in the background; a tap before it ends may stay silent.
	    soundId = sp.load(this, R.raw.owl, 1);
	    
	    }

	@Override
	public void onClick(View v) {
	    /* a sound ID of 0 means no sound was loaded, so there is nothing to play */
	    if (soundId != 0) {
	        sp.play(soundId, 1f, 1f, 0, 0, 1f);
	        /* Parameter           Description
	         * 
	         * snd                 The ID of the sound to play.
	         * leftVolume          Left volume value (range = 0.0 to 1.0)
	         * rightVolume         Right volume value (range = 0.0 to 1.0)
	         * priority            Stream priority (0 = lowest priority)
	         * loop                loop mode (0 = no loop, -1 = loop forever)
	         * rate                Playback rate (1.0 = normal playback, range 0.5 -2.0)
	         */
	    }
	}
}
