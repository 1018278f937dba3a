package com.bribelix.devkeligia.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;

/**
 * Decides once per instance whether the Home button acts as Up.
 */
public final class HomeUpPolicy {

	public HomeUpPolicy()
	{
		super();
		homeUpDecided = false;
		homeUpInitialized = false;
	}

	//
	// Public methods.
	//

	public boolean shouldUseHomeAsUp ( Activity activity, String parentHierarchy )
	{
		// Decide once whether Home should behave like Up.
		if ( !homeUpInitialized )
		{
			// No parent given: Home acts as Up only if a parent activity can be found.
			if ( "none".equals(parentHierarchy) )
			{
				final Intent hierarchicalParent = NavUtils
					.getParentActivityIntent( activity );
		        // For example, with "none" and no parent activity intent found, Home does not act
		        // as Up.
		        homeUpDecided = hierarchicalParent != null;
			}
			else	// A parent was given, so Home behaves like Up.
			{
				homeUpDecided = true;
			}
			homeUpInitialized = true;	// Only initialise it the first time.
		}
		// After the first call the stored answer is returned unchanged, and later activity or
		// parentHierarchy arguments are ignored.
		return homeUpDecided;
	}

	private boolean homeUpDecided;
	private boolean homeUpInitialized;

}
