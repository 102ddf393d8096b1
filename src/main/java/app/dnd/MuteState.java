/*
 * State shared between mute calls: whether this code started muting, and the filter read before it
 * did.
 */
package app.dnd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MuteState
{
	public static final AtomicBoolean muteActive;
	public static int savedFilter;
	
	static
	{
		muteActive = new AtomicBoolean(false);
	}
}
