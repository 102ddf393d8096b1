/*
 * Callback that picks its action by kind and ignores the emitted value. Kind 0 is the 240 ms timer
 * consumer set up in ZenModeHelper.snoozeWithZenRule and ends the zen rule condition. Any other
 * kind adds a string to StringSetHolder.INSTANCE.values, removes a history item from a
 * RecyclerScreen selection and notifies property 338.
 */
package app.dnd;

import android.app.NotificationManager;

import app.chartdata.RecyclerScreen;
import app.notification.StringSetHolder;
import app.notify.NotificationListener;

import notification.history.NotificationHistoryItem;

public final class MuteConsumer
	implements io.reactivex.functions.Consumer
{
	public final int kind;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;

	public MuteConsumer(int kind, Object arg1, Object arg2, Object arg3)
	{
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}

	@Override
	public final void accept(Object obj)
	{
		switch(kind)
		{
			case 0:
				ZenModeHelper.deactivateZenRule((ZenModeHelper.ZenRuleInfo)arg1, (NotificationListener)arg2, (NotificationManager)arg3);
				break;
			default:
				RecyclerScreen screen = (RecyclerScreen)this.arg1;
				StringSetHolder.INSTANCE.values.add((String)this.arg2);
				screen.selectedItems.remove((NotificationHistoryItem)this.arg3);
				screen.notifyPropertyChanged(338);
				break;
		}
	}
}
