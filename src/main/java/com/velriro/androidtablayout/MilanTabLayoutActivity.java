/*
 * Top-level screen of the app with five icon-only tabs, each hosting a separate activity, plus an
 * options menu. onCreate builds the tabs once. The framework then calls onCreateOptionsMenu to
 * fill the menu and onOptionsItemSelected when the user picks an entry. The one handled entry
 * opens the about screen.
 */
package com.velriro.androidtablayout;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.renmerex.androidtablayout.R;

public class MilanTabLayoutActivity extends TabActivity {
	
    /** Called when the activity is first created. */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
 
    
    // This must run before getTabHost, which looks up the TabHost in this layout.
    setContentView(R.layout.main);
    
    TabHost tabHost = getTabHost();
    
    // Tab for Nyheder
    TabHost.TabSpec nyhedspec = tabHost.newTabSpec("Nyheder");
    nyhedspec.setIndicator("", getResources().getDrawable(R.drawable.news));
    Intent nyhedIntent = new Intent(this, NyhedActivity.class);
    nyhedspec.setContent(nyhedIntent);
 
    // Tab for Kalender
    TabHost.TabSpec kampspec = tabHost.newTabSpec("Kampe");
    kampspec.setIndicator("", getResources().getDrawable(R.drawable.calendar));
    Intent kampIntent = new Intent(this, KampeActivity.class);
    kampspec.setContent(kampIntent);
    
    // Tab for Tifosi
    TabHost.TabSpec tifosispec = tabHost.newTabSpec("Milan Tifosi Danmark");
    tifosispec.setIndicator("", getResources().getDrawable(R.drawable.milandk));
    Intent tifosiIntent = new Intent(this, TifosiActivity.class);
    tifosispec.setContent(tifosiIntent);
    
    // Tab for klub
    TabHost.TabSpec klubspec = tabHost.newTabSpec("Klubben");
    klubspec.setIndicator("", getResources().getDrawable(R.drawable.acmilan));
    Intent klubIntent = new Intent(this, KlubActivity.class);
    klubspec.setContent(klubIntent);
    
    // Tab for Pro
    TabHost.TabSpec prospec = tabHost.newTabSpec("Pro");
    prospec.setIndicator("", getResources().getDrawable(R.drawable.star));
    Intent proIntent = new Intent(this, ProActivity.class);
    prospec.setContent(proIntent);
 
    // Adding all TabSpec to TabHost
    tabHost.addTab(nyhedspec);
    tabHost.addTab(kampspec);
    // Display order follows these addTab calls, not the order the specs were built: news, matches,
    // club, fan club, then Pro. The news tab is the one shown first.
    tabHost.addTab(klubspec);
    tabHost.addTab(tifosispec);
    tabHost.addTab(prospec);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
  MenuInflater inflater = getMenuInflater();
  // Returning true lets the menu inflated from R.menu.menu be displayed.
  inflater.inflate(R.menu.menu, menu);
  return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
  // Only Omprogrammet starts another activity. Any other item does nothing but is still reported
  // as handled by the true below.
  switch (item.getItemId()) {
  case R.id.Omprogrammet:
	  Intent omprogrammet = new Intent(this, OmAppenActivity.class);
	  startActivity(omprogrammet);
    break;
  }

  return true;
}
}
