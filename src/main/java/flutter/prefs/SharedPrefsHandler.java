/*
 * Answers preference write requests that arrive on a message channel. The operation fixed at
 * construction decides what happens to each message: remove a key, store a boolean, long, double,
 * plain string or encoded list, or pass the value to a PrefsApi setter. Every branch sends exactly
 * one reply and then returns.
 */
package flutter.prefs;

import app.model.ChannelHelper;

import java.util.ArrayList;
import java.util.List;

import messaging.DataObserver;

public final class SharedPrefsHandler implements DataObserver {
    /**
     * Branch selector: 0 through 7 each pick a case, and any other value falls to the
     * setListCompat branch.
     */
    public final int operation;
    public final PrefsApi api;

    public SharedPrefsHandler(PrefsApi api, int i) {
        this.operation = i;
        this.api = api;
    }

    @Override
    public final void onMessage(Object message, ChannelHelper response) {
        // Each message is a list of arguments with the key first. The reply is a one-element list
        // with the result, or whatever PrefsApi.wrapError returns for the thrown error.
        Object replyList;
        switch (this.operation) {
            case 0:
                ArrayList wrapped = new ArrayList();
                // Casts and argument reads sit outside the try, so a missing or wrongly typed
                // argument throws out of onMessage instead of being sent back through wrapError.
                ArrayList args = (ArrayList) message;
                String key2 = (String) args.get(0);
                try {
                    // The boolean from commit() is the reply value, so a failed write is reported
                    // as false rather than as an error.
                    Object obj = Boolean.valueOf(this.api.preferences.edit().remove(key2).commit());
                    wrapped.add(0, obj);

                    replyList = wrapped;
                } catch (Throwable th) {
                    replyList = PrefsApi.wrapError(th);
                }
                // The reply is sent after the try, so a result and a wrapped error both go through
                // the same sendReply call.
                response.sendReply(replyList);
                return;
            case 1:
                ArrayList wrapped2 = new ArrayList();
                ArrayList args2 = (ArrayList) message;
                String key3 = (String) args2.get(0);
                // flag is unboxed inside the try, so a null value is caught and answered through
                // wrapError.
                Boolean flag = (Boolean) args2.get(1);
                try {
                    boolean booleanValue = flag.booleanValue();
                    Object obj2 = Boolean.valueOf(
                            this.api.preferences.edit().putBoolean(key3, booleanValue).commit());
                    wrapped2.add(0, obj2);

                    replyList = wrapped2;
                } catch (Throwable th2) {
                    replyList = PrefsApi.wrapError(th2);
                }
                response.sendReply(replyList);
                return;
            case 2:
                ArrayList wrapped3 = new ArrayList();
                ArrayList args3 = (ArrayList) message;
                String key4 = (String) args3.get(0);
                String value = (String) args3.get(1);
                try {
                    // Unlike case 5, the string goes through PrefsApi.setStringValue, and whatever
                    // that returns is sent back as is.
                    Object it = this.api.setStringValue(key4, value);
                    wrapped3.add(0, it);

                    replyList = wrapped3;
                } catch (Throwable th3) {
                    replyList = PrefsApi.wrapError(th3);
                }
                response.sendReply(replyList);
                return;
            case 3:
                ArrayList wrapped4 = new ArrayList();
                ArrayList args4 = (ArrayList) message;
                String key5 = (String) args4.get(0);
                // Any Number is accepted and narrowed to long, e.g. an Integer 5 is stored as 5L;
                // a null value throws here, outside the try.
                Long l = ((Number) args4.get(1)).longValue();
                try {
                    long longValue = l.longValue();
                    Object obj3 = Boolean.valueOf(
                            this.api.preferences.edit().putLong(key5, longValue).commit());
                    wrapped4.add(0, obj3);

                    replyList = wrapped4;
                } catch (Throwable th4) {
                    replyList = PrefsApi.wrapError(th4);
                }
                response.sendReply(replyList);
                return;
            case 4:
                ArrayList wrapped5 = new ArrayList();
                ArrayList args5 = (ArrayList) message;
                String key6 = (String) args5.get(0);
                Double doubleValue = (Double) args5.get(1);
                try {
                    // Doubles are stored as strings: the fixed prefix is followed by
                    // Double.toString, so 2.5 is stored as the prefix plus "2.5".
                    String encoded = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"
                            + Double.toString(doubleValue.doubleValue());
                    Object obj4 = Boolean.valueOf(
                            this.api.preferences.edit().putString(key6, encoded).commit());
                    wrapped5.add(0, obj4);
                    replyList = wrapped5;
                } catch (Throwable th5) {
                    replyList = PrefsApi.wrapError(th5);
                }
                response.sendReply(replyList);
                return;
            case 5:
                ArrayList wrapped6 = new ArrayList();
                ArrayList args6 = (ArrayList) message;
                String key7 = (String) args6.get(0);
                String value2 = (String) args6.get(1);
                try {
                    // Stores the string unchanged, with no prefix.
                    Object obj5 = Boolean.valueOf(
                            this.api.preferences.edit().putString(key7, value2).commit());
                    wrapped6.add(0, obj5);

                    replyList = wrapped6;
                } catch (Throwable th6) {
                    replyList = PrefsApi.wrapError(th6);
                }
                response.sendReply(replyList);
                return;
            case 6:
                ArrayList wrapped7 = new ArrayList();
                ArrayList args7 = (ArrayList) message;
                String key8 = (String) args7.get(0);
                List values = (List) args7.get(1);
                try {
                    // The list is encoded by api.listEncoder and stored as a string behind its own
                    // fixed prefix, which differs from the prefix used for doubles.
                    Object obj6 = Boolean.valueOf(this.api.preferences.edit().putString(key8,
                            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
                                    + this.api.listEncoder.encode(
                                    values)).commit());
                    wrapped7.add(0, obj6);

                    replyList = wrapped7;
                } catch (Throwable th7) {
                    replyList = PrefsApi.wrapError(th7);
                }
                response.sendReply(replyList);
                return;
            case 7:
                ArrayList wrapped8 = new ArrayList();
                ArrayList args8 = (ArrayList) message;
                String key10 = (String) args8.get(0);
                List values3 = (List) args8.get(1);
                try {
                    // Delegates to PrefsApi.setList; its return value becomes the reply.
                    Object obj8 = this.api.setList(key10, values3);
                    wrapped8.add(0, obj8);

                    replyList = wrapped8;
                } catch (Throwable th8) {
                    replyList = PrefsApi.wrapError(th8);
                }
                response.sendReply(replyList);
                return;
            default:
                ArrayList wrapped9 = new ArrayList();
                ArrayList args9 = (ArrayList) message;
                String key9 = (String) args9.get(0);
                List values2 = (List) args9.get(1);
                try {
                    // Reached by every operation value outside 0 to 7, and delegates to
                    // PrefsApi.setListCompat.
                    Object it3 = this.api.setListCompat(key9, values2);
                    wrapped9.add(0, it3);

                    replyList = wrapped9;
                } catch (Throwable th9) {
                    replyList = PrefsApi.wrapError(th9);
                }
                response.sendReply(replyList);
                return;
        }
    }
}
