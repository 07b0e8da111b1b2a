/*
 * Receives a response callback, converts the success value to a JSON string with the held
 * converter according to mode, and passes that string, or null, to the MessageSender; errors go to
 * sendError.
 */
package lantato;

import api.model.ItemList;

import callbacks.ResponseCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppLogger;

/** Maps results into JSON and hands them to a {@link MessageSender}. */
public final class ResultSerializer implements ResponseCallback {

  /** destination for response results */
  public final MessageSender sender;

  /** conversion strategy for result objects */
  public final JsonConverter converter;

  /**
   * 0 converts one object, 1 converts a List, and any other value converts the items of an
   * ItemList.
   */
  public final int mode;

  public ResultSerializer(MessageSender sender, JsonConverter converter, int mode) {
    this.mode = mode;
    this.sender = sender;
    this.converter = converter;
  }

  @Override
  public final void onError(String callbackError) {
    // Every mode checks the text with Intrinsics.checkNotNullParameter and then forwards it unchanged to sendError.
    switch (this.mode){

      case 0:
        Intrinsics.checkNotNullParameter(callbackError, "s");
        this.sender.sendError(callbackError);
        break;
      case 1:
        Intrinsics.checkNotNullParameter(callbackError, "s");
        this.sender.sendError(callbackError);
        break;
      default:
        Intrinsics.checkNotNullParameter(callbackError, "s");
        this.sender.sendError(callbackError);
        break;
    }
  }

  @Override
  public final void onSuccess(Object result) {
    // Remains null when the converter or its output is null, and that null is still sent, so each
    // call produces exactly one reply.
    String json = null;

    switch(mode){

      case 0:
        if (converter != null) {
          JSONObject output = converter.toJson(result);
          if (output != null) {
            json = output.toString();
          }
        }
        sender.sendResult(json);
        return;

      case 1:
        {
          // The cast requires mode 1 results to be a List or null; any other type throws
          // ClassCastException.
          List items = (List) result;
          if (converter != null) {
            JSONArray array = AppLogger.toJsonArray(items, converter);
            if (array != null) {
              json = array.toString();
            }
          }
          sender.sendResult(json);
          return;
        }

      default:
        {
          ItemList itemList = (ItemList) result;
          if (converter != null) {
            // A null ItemList passes a null list to toJsonArray, and a null array from it is sent
            // as null.
            JSONArray array = AppLogger.toJsonArray(itemList != null ? itemList.items : null, converter);
            if (array != null) {
              json = array.toString();
            }
          }
          sender.sendResult(json);
          return;
        }
    }
  }
}
