/*
 * Shows two icon-only tabs, Serie A and Champions League, and each tab runs its own activity from
 * an Intent. The layout must be set before getTabHost, because that call looks up the TabHost
 * inside the layout.
 */
package com.velriro.androidtablayout;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.velriro.subfolders.ChampionsActivity;
import com.velriro.subfolders.SerieActivity;
import com.renmerex.androidtablayout.R;

public class KampeActivity extends TabActivity {
	
    /** Called when the activity is first created. */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
       
    setContentView(R.layout.kampe);
    
    TabHost tabHost = getTabHost();
    
    // Tab for Serie A
    TabHost.TabSpec seriespec = tabHost.newTabSpec("Serie A");
    // The empty label leaves the icon as the only thing that identifies the tab.
    seriespec.setIndicator("", getResources().getDrawable(R.drawable.seriea));
    Intent serieIntent = new Intent(this, SerieActivity.class);
    seriespec.setContent(serieIntent);
 
    // Tab for Champions League
    TabHost.TabSpec championsspec = tabHost.newTabSpec("Champions League");
    championsspec.setIndicator("", getResources().getDrawable(R.drawable.championsleagueicon));
    Intent championsIntent = new Intent(this, ChampionsActivity.class);
    championsspec.setContent(championsIntent);
    
    // Adding all TabSpec to TabHost
    tabHost.addTab(seriespec);
    // Tabs appear in the order they are added, so the Serie A tab, added first, is the one shown
    // when the screen opens.
    tabHost.addTab(championsspec);
}
}
