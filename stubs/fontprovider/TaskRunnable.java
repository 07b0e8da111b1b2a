// Stand-in for Volley's ResponseDeliveryRunnable: hands the response to the request, marks it done, then runs
// the follow-up.
package fontprovider;

import requests.QueuedRequest;
import requests.RequestResult;

public final class TaskRunnable implements Runnable {
    public final QueuedRequest request;
    public final RequestResult response;
    public final Runnable then;

    public TaskRunnable(QueuedRequest request, RequestResult response, Runnable then, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.then = then;
    }

    @Override
    public void run() {
        request.deliverResponse(response.result);
        request.addMarker("done");
        if (then != null) {
            then.run();
        }
    }
}
