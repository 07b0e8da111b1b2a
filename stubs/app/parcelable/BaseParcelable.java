// Stand-in for Play services' AbstractSafeParcelable under the name app.model.ExtendedRecord uses.
package app.parcelable;

import safeparcel.AbstractSafeParcelable;

public abstract class BaseParcelable extends AbstractSafeParcelable {
}
