/*
 * Holds one string for two uses: as a BiPredicate it matches an ApplicationInfo and label, and as
 * a delayed task it frees a notification key after NotificationMuter's three-second window.
 */
package app.dnd;

import android.content.pm.ApplicationInfo;

import app.events.DelayedActions;

import java.util.Objects;

public final class NotificationKeyTask
	implements DelayedActions.ThrowingRunnable, io.reactivex.functions.BiPredicate
{
	public final String key;

	public NotificationKeyTask(String key)
	{
		this.key = key;
	}

	// Matches when the package name or the label contains the string
	@Override
	public final boolean test(Object obj, Object obj2)
	{
		String key = this.key;
		ApplicationInfo info = (ApplicationInfo)obj;
		String label = (String)obj2;
		// Package name and label are lowercased before the contains check; the label is
		// null-checked only when the package name misses, and a null label then throws
		// NullPointerException.
		if(!info.packageName.toLowerCase().contains(key))
		{
			Objects.requireNonNull(label, "");
			if(!label.toLowerCase().contains(key))
				return false;
		}
		return true;
	}

	@Override
	public final void run()
	{
		NotificationMuter.handledKeys.remove(key);
	}
}
