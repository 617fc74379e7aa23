/*
 * Pro tab with one button that opens the app's store listing in whatever app handles ACTION_VIEW
 * for that address.
 */
package com.velriro.androidtablayout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renmerex.androidtablayout.R;

public class ProActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pro);

		Button butPro = (Button) findViewById(R.id.button1);

		butPro.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				onclick_button1();
			}
		});
	}

	private void onclick_button1(){
		// startActivity throws ActivityNotFoundException if no installed app can handle this view
		// intent.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://market.android.com/details?id=com.velriro.androidtablayout"));
		startActivity(browserIntent);
	}
}
