/*
 * Runs a task against a bound service, starting the bind on first use and queuing tasks until the
 * connection is ready.
 */
package app.playcore;

import errors.ErrorCodeException;
import tasks.TaskCompletion;

import java.util.Iterator;

public final class BindServiceTask extends TaskRunnable {
    public final ServiceConnector service;
    public final TaskRunnable task;

    public BindServiceTask(ServiceConnector service, TaskCompletion callback, TaskRunnable task) {
        super(callback);
        this.service = service;
        this.task = task;
    }

    @Override
    public final void execute() {
        // There are three states: if nothing is bound and no bind is running, it starts a bind and
        // queues the task; if a bind is running, it queues the task; if bound, it runs the task at
        // once.
        if (service.boundService == null && !service.bindingInProgress) {
            service.logger.log(4, "Initiate binding to the service.", new Object[0]);
            service.pendingTasks.add(task);
            ServiceBinding binding = service.connection = new ServiceBinding(service);
            service.bindingInProgress = true;
            // Flag 1 is Context.BIND_AUTO_CREATE. If bindService returns false, every queued task
            // that has a callback receives ErrorCodeException(1), and the queue is emptied so that
            // no task is left waiting.
            if (!service.context.bindService(service.bindIntent, binding, 1)) {
                service.logger.log(4, "Failed to bind to the service.", new Object[0]);
                service.bindingInProgress = false;
                Iterator it = service.pendingTasks.iterator();
				while (it.hasNext()) {
					TaskRunnable taskRunnable = (TaskRunnable) it.next();
					TaskCompletion callback = taskRunnable.callback;
					if (callback != null) {
						callback.setException(new ErrorCodeException(1));
					}
				}
				service.pendingTasks.clear();
            }
        } else if (service.bindingInProgress) {
            service.logger.log(4, "Waiting to bind to the service.", new Object[0]);
            service.pendingTasks.add(task);
        } else {
            task.run();
        }
    }

}
