package common;

import androidx.fragment.app.FragmentActivity;

/**
 * The face SDK's activity base: a fragment host whose lifecycle LiveData follows.
 */
public abstract class ActivityBase extends FragmentActivity {
}
