/*
 * Builds a TypedParcelCreator for every kind from 0 through 29 and passes each, with a sample made
 * from it, to ParcelSamples.assertRoundTrip, together with a function that reads the kind back.
 */
package app.parcel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelSamples;

/** The FIDO2 creator. */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    @Test
    public void everyKindDecodesWhatItWrote() throws Exception {
        for (int kind = 0; kind <= 29; kind++) {
            TypedParcelCreator creator = new TypedParcelCreator(kind);
            ParcelSamples.assertRoundTrip(creator, kind, ParcelSamples.of(creator), c -> ((TypedParcelCreator) c).kind);
        }
    }
}
