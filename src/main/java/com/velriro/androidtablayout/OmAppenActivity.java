package com.velriro.androidtablayout;

import android.app.Activity;
import android.os.Bundle;

import com.renmerex.androidtablayout.R;

/**
 * About screen opened from the options menu. It shows a fixed layout only.
 */
public class OmAppenActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.omappen);
			
	}

}
