/*
 * Fan club tab that shows the tifosi layout and one button, which opens the club's web page
 * through an ACTION_VIEW intent.
 */
package com.velriro.androidtablayout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renmerex.androidtablayout.R;

public class TifosiActivity extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tifosi);
		
		Button butHP = (Button) findViewById(R.id.button1);
		
		// The listener only forwards to onclick_button1, so the launch logic sits in one private
		// method.
		butHP.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View view) {
	             onclick_button1() ;
	        }
	   });     
			
	}
	
	private void onclick_button1(){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://www.fanclub.example"));
		startActivity(browserIntent);
	}

}
