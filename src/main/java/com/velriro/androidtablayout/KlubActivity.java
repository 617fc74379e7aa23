/*
 * Club screen with two icon-only tabs, history and trophies, and each tab runs its own activity
 * from an Intent. The layout must be set before getTabHost, because that call finds the TabHost
 * inside it.
 */
package com.velriro.androidtablayout;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.velriro.subfolders.HistorieActivity;
import com.velriro.subfolders.TriumfActivity;
import com.renmerex.androidtablayout.R;

public class KlubActivity extends TabActivity {
	
    /** Called when the activity is first created. */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
 
    
    setContentView(R.layout.klubben);
    
    TabHost tabHost = getTabHost();
    
    // Tab for History
    TabHost.TabSpec historiespec = tabHost.newTabSpec("Historie");
    // The empty label leaves the icon as the only thing that identifies the tab.
    historiespec.setIndicator("", getResources().getDrawable(R.drawable.history));
    Intent historieIntent = new Intent(this, HistorieActivity.class);
    historiespec.setContent(historieIntent);
    
    // Tab for Triumfer
    TabHost.TabSpec triumfspec = tabHost.newTabSpec("Triumfer");
    triumfspec.setIndicator("", getResources().getDrawable(R.drawable.trophy));
    Intent triumfIntent = new Intent(this, TriumfActivity.class);
    triumfspec.setContent(triumfIntent);
 
 
    // Adding all TabSpec to TabHost
    tabHost.addTab(historiespec);
    // Adding history first makes it both the left tab and the one selected on open.
    tabHost.addTab(triumfspec);
}
}
