/*
 * Unbinds the ServiceConnector and resets its binding state, so a later BindServiceTask starts a
 * fresh bind; it has no completion callback.
 */
package app.playcore;

public final class UnbindServiceTask extends TaskRunnable {
    public final ServiceConnector service;

    public UnbindServiceTask(ServiceConnector service) {
        this.service = service;
    }

    @Override
    public final void execute() {
        // Does nothing while no service is bound, including while a bind is still in progress.
        if (service.boundService != null) {
            service.logger.log(4, "Unbind from service.", new Object[0]);
            service.context.unbindService(service.connection);
            service.bindingInProgress = false;
            service.boundService = null;
            service.connection = null;
        }
    }

}
