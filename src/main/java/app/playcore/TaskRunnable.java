/*
 * Runnable whose run calls execute and routes any Exception to the optional completion callback;
 * with no callback, the exception is dropped.
 */
package app.playcore;

import tasks.TaskCompletion;

public abstract class TaskRunnable implements Runnable {
	public final TaskCompletion callback;

	public TaskRunnable(TaskCompletion callback) {
		this.callback = callback;
	}

	public TaskRunnable() {
		this.callback = null;
	}

	public abstract void execute();

	@Override
	public final void run() {
		try {
			execute();
		} catch (Exception e) {
			if (callback != null) {
				callback.setException(e);
			}
		}
	}
}
