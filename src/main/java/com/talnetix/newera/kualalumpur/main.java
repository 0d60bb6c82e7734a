/*
 * Activity whose onCreate delegates setup to ShareActivity's OnCreate, then passes two fixed
 * integers to setNotificationIcon.
 */
package com.talnetix.newera.kualalumpur;

import android.os.Bundle;

import app.core.ShareActivity;

public class main extends ShareActivity {
	
	/** Called when the activity is first created. */
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        OnCreate(savedInstanceState);
        
        setNotificationIcon(
    			2130837596,
    			2130903059
    		);
    }

	
}
