/*
 * Finishes an update after the object to change has been fetched: it copies name and metadata from
 * the request onto that Group (kind 0) or SimpleNamed (any other kind) and submits it
 * asynchronously. The update goes through the shared ApiClient's controller with an ApiCall
 * carrying the object's id, a selector and its JSON body, and its reply is handled by a
 * ResultSerializer built around the same sender. Fetch errors, a null object and JSON failures are
 * reported through sendError.
 */
package lantato;

import app.api.ApiCall;

import api.model.Group;
import api.model.SimpleNamed;

import callbacks.ResponseCallback;

import client.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.liveness2.LivenessController;
import app.liveness2.ResultDispatcher;

import app.liveness.AppServices;

import util.AppLogger;

/** Applies "name" and "metadata" from a request to a fetched object and submits the update. */
public final class SuccessCallbackHandler implements ResponseCallback {

  /**
   * Destination for update success response.
   */
  public final MessageSender sender;

  /**
   * Request parameter information.
   */
  public final JSONObject requestJson;

  /**
   * Selects which kind of object is updated.
   */
  public final int kind;

  /**
   * Creates new {@code SuccessCallbackHandler} instance.
   *
   * @param requestJson message payload
   * @param sender destination for update success response
   */
  public SuccessCallbackHandler(JSONObject requestJson, MessageSender sender, int kind) {
    this.kind = kind;
    this.requestJson = requestJson;
    this.sender = sender;
  }

  @Override
  public final void onError(String s) {
    switch(kind){
      default:
        this.sender.sendError(s);
        break;
      case 0:
        this.sender.sendError(s);
    }
  }

  @Override
  public final void onSuccess(Object object) {
    switch(kind){
      case 0:
        {
          Group groupToPersist = (Group) object;

          if (groupToPersist != null) {
            ApiClient executor = AppServices.getInstance().getApiClient();
            try {
              // A key that is absent or set to JSON null leaves the field unchanged; for example,
              // a request of {"name":"A"} renames the group and keeps its metadata.
              if (requestJson.has("name") && !requestJson.isNull("name")) {
                groupToPersist.name = requestJson.getString("name");
              }
              if (requestJson.has("metadata") && !requestJson.isNull("metadata")) {
                groupToPersist.metadata = requestJson.getJSONObject("metadata");
              }
            } catch (JSONException e) {
              // On failure nothing is submitted, though a name already copied stays on the object.
              e.printStackTrace();
              sender.sendError(e.getMessage());
              return;
            }
            // The serializer is created from the same sender with a null converter argument, so
            // the update reply is sent through that sender.
            ResultSerializer request =
                AppLogger.createSerializer(sender, null);
            ApiCall httpParams = new ApiCall();
            httpParams.id = groupToPersist.id;
            // Groups use selector 3 with dispatcher variant 4, while named objects below use 13
            // with variant 5.
            httpParams.selector = 3;
            httpParams.body = groupToPersist.toJson().toString();
            ((LivenessController) executor.controller)
                .processAsync(httpParams, new ResultDispatcher(request, 4));
          } else {
            // A null fetch result means no object was found for the requested id, and it is
            // reported as an error instead of an update.
            sender.sendError("id does not exist");
          }
          return;
        }
      default:
        {
          SimpleNamed namedToPersist = (SimpleNamed) object;

          if (namedToPersist != null) {
            ApiClient executor = AppServices.getInstance().getApiClient();
            try {
              if (requestJson.has("name") && !requestJson.isNull("name")) {
                namedToPersist.name = requestJson.getString("name");
              }
              if (requestJson.has("metadata") && !requestJson.isNull("metadata")) {
                namedToPersist.metadata = requestJson.getJSONObject("metadata");
              }
            } catch (JSONException e) {
              e.printStackTrace();
              sender.sendError(e.getMessage());
              return;
            }
            ResultSerializer request =
                AppLogger.createSerializer(sender, null);
            ApiCall httpParams = new ApiCall();
            httpParams.id = namedToPersist.id;
            httpParams.selector = 13;
            httpParams.body = namedToPersist.toJson().toString();
            ((LivenessController) executor.controller)
                .processAsync(httpParams, new ResultDispatcher(request, 5));
          } else {
            sender.sendError("id does not exist");
          }
          return;
        }
    }
  }
}
