// Stand-in for the async shared_preferences API's plugin side: reads every preference from its
// DataStore and sets a flag in it.
package flutter.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import preferences.PrefKey;

import store.PrefsStore;

public final class PrefsPlugin {
    private final PrefsStore store;

    public PrefsPlugin(PrefsStore store) {
        this.store = store;
    }

    /** Suspending: every preference, by name. */
    public Object readPreferences(Object unused, Continuation completion) {
        PrefsContinuation frame;
        if (completion instanceof PrefsContinuation && (((PrefsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (PrefsContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PrefsContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = store.readData(null, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This stub never reads the first argument, so every stored preference comes back, while
        // the plugin's own reads keep only the keys in the allow list they are given.
        Map<String, Object> preferences = new HashMap<>();
        for (Map.Entry<PrefKey, Object> entry : ((MutablePreferences) result).values.entrySet()) {
            preferences.put(entry.getKey().name, entry.getValue());
        }
        return preferences;
    }

    public void setBool(String key, boolean value) throws InterruptedException {
        store.edit(new SetFlagLambda(new PrefKey(key), value, null));
    }
}
