/*
 * Inflates the serie layout on creation; nothing else runs, so the screen keeps no state and
 * reacts to no input.
 */
package com.velriro.subfolders;

import android.app.Activity;
import android.os.Bundle;

import com.renmerex.androidtablayout.R;

/**
 * Serie A tab inside KampeActivity. It shows a fixed layout only.
 */
public class SerieActivity extends Activity {
	
    /** Called when the activity is first created. */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Everything shown comes from the layout resource, so the screen's text is changed there and
    // not in this class.
    setContentView(R.layout.serie);
}
}
