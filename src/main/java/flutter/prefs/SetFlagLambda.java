/*
 * Suspendable edit action that stores one boolean under a fixed key in a MutablePreferences. The
 * key and value are captured at construction; create binds a copy of the action to a preferences
 * object, and invoke runs that copy at once.
 */
package flutter.prefs;

import continuations.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;
import preferences.PrefKey;

public final class SetFlagLambda extends SuspendLambda implements Function2 {
    public Object preferences;
    public final PrefKey $key;
    public final boolean $value;

    public SetFlagLambda(PrefKey key, boolean value, Continuation completion) {
        super(2, completion);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation completion) {
        // A new instance per call keeps the captured key and value and binds only this call's
        // preferences.
        SetFlagLambda setFlagLambda = new SetFlagLambda(this.$key, this.$value, completion);
        setFlagLambda.preferences = preferences;
        return setFlagLambda;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        SetFlagLambda setFlagLambda = (SetFlagLambda) create((MutablePreferences) prefs, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke ignores invokeSuspend's return value and always
        // returns Unit.
        setFlagLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj carries a failure result.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        boolean flag = this.$value;
        // getClass() throws NullPointerException when create bound no preferences, and
        // checkNotNullParameter does the same for a null key.
        preferences.getClass();
        PrefKey prefKey = this.$key;
        Intrinsics.checkNotNullParameter(prefKey, "key");
        preferences.set(prefKey, Boolean.valueOf(flag));
        return Unit.INSTANCE;
    }
}
