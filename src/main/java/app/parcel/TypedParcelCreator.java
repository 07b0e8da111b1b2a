/*
 * Rebuilds objects from an Android Parcel for about thirty unrelated types through one
 * Parcelable.Creator, with the integer kind given at construction choosing the type. For kinds 0
 * to 25, createFromParcel walks a field-tagged object: ParcelReader.validateObjectHeader yields an
 * end offset, and each loop pass reads one tag int whose low 16 bits pick a field. Every branch
 * hands any field id it doesn't handle to ParcelReader.skipField, then calls
 * ParcelReader.ensureAtEnd before building the result from the collected locals. Kinds 26 to 28
 * and the default read raw values by position instead. newArray returns an array of the same type
 * for the same kind, and kind is the only state an instance holds.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.binder.BinderCallbackFactory;
import app.model.BundleHolder;
import app.model.CameraUpdateRecord;
import app.model.PendingEntry;
import app.model.PlaceRecord;
import app.model.StreamRecord;
import app.model.ExtendedRecord;
import app.model.TimedRecord;
import app.result.CallbackRecord;
import app.result.IntentRecord;
import app.result.NamedListRecord;
import app.result.TypedRecord;
import app.safeparcel.ParcelReader;
import app.status.StatusRecord;
import app.stream.ParcelStreamHolder;

import java.util.ArrayList;

/**
 * A single Creator class serves many Parcelable types, and each instance is fixed to one of them.
 * Code that registers it as a CREATOR must pass the kind matching the target type, because
 * createFromParcel and newArray both branch on that one value.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Holds the selector for both switch statements. It is final and set only by the constructor,
     * so an instance decodes the same type for its whole life. Values 0 to 28 have their own
     * branches. Any other value, negative ones included, falls to the default branches, which
     * decode a Month.
     */
    public final int kind;

    /**
     * The value is not range-checked. An unknown kind builds an instance anyway and only shows up
     * later, as the Month default in both methods.
     */
    public TypedParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Picks a decoder by kind. For tagged kinds, each local starts at a default, the loop
     * overwrites it when its field id appears, and the constructor gets whatever is left. A field
     * missing from the parcel keeps its default. A field sent twice keeps the later value, because
     * each read simply reassigns the local.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // The case values must stay aligned with the ones in newArray. Otherwise the array handed
        // back for a kind would not match the objects created for it.
        switch (this.kind) {
            case 0:
                // The returned end offset bounds the field loop below. Reading stops there even
                // when the parcel holds more data after this object.
                int end = ParcelReader.validateObjectHeader(in);
                float f2 = 0.0f;
                float f3 = 0.0f;
                boolean z = false;
                // z2 starts true, unlike the other flags, so a sender that leaves out field 5
                // still yields true.
                boolean z2 = true;
                IBinder iBinder = null;
                // Each pass consumes exactly one field. The typed readers and skipField all move
                // the data position, which is what lets the loop reach end.
                while (in.dataPosition() < end) {
                    int readInt = in.readInt();
                    // Casting the tag to char keeps only its low 16 bits as the field id. For
                    // example, a tag of 0x00080003 gives id 3, so the upper bits never change
                    // which field is chosen.
                    char c2 = (char) readInt;
                    if (c2 == 2) {
                        iBinder = ParcelReader.readBinder(readInt, in);
                    } else if (c2 == 3) {
                        z = ParcelReader.readBoolean(readInt, in);
                    } else if (c2 == 4) {
                        f3 = ParcelReader.readFloat(readInt, in);
                    } else if (c2 == 5) {
                        z2 = ParcelReader.readBoolean(readInt, in);
                    } else if (c2 != 6) {
                        // Ids other than 2 to 6 go to skipField, which steps over their bytes.
                        // Without it the next tag would be read from the middle of an unknown
                        // value's data.
                        ParcelReader.skipField(readInt, in);
                    } else {
                        f2 = ParcelReader.readFloat(readInt, in);
                    }
                }
                // Runs once after the loop with the same end offset, so ParcelReader can compare
                // where reading stopped with where the object should end.
                ParcelReader.ensureAtEnd(end, in);
                // Constructor order differs from field-id order: f3 is field 4 and comes third,
                // while f2 is field 6 and comes last.
                return new OverlayOptions(iBinder, z, f3, z2, f2);
            // Fields 2 to 5 are four separate LatLng values and field 6 is a LatLngBounds. Each
            // stays null when absent.
            case 1:
                int end2 = ParcelReader.validateObjectHeader(in);
                LatLng latLng = null;
                LatLng latLng2 = null;
                LatLng latLng3 = null;
                LatLng latLng4 = null;
                LatLngBounds latLngBounds = null;
                while (in.dataPosition() < end2) {
                    int readInt2 = in.readInt();
                    char c3 = (char) readInt2;
                    if (c3 == 2) {
                        // Nested objects are decoded through the CREATOR passed in, so each point
                        // is parsed by LatLng's own decoder inside this field's bounds.
                        latLng = (LatLng) ParcelReader.readParcelable(in, readInt2, LatLng.CREATOR);
                    } else if (c3 == 3) {
                        latLng2 = (LatLng) ParcelReader.readParcelable(in, readInt2, LatLng.CREATOR);
                    } else if (c3 == 4) {
                        latLng3 = (LatLng) ParcelReader.readParcelable(in, readInt2, LatLng.CREATOR);
                    } else if (c3 == 5) {
                        latLng4 = (LatLng) ParcelReader.readParcelable(in, readInt2, LatLng.CREATOR);
                    } else if (c3 != 6) {
                        ParcelReader.skipField(readInt2, in);
                    } else {
                        latLngBounds = (LatLngBounds) ParcelReader.readParcelable(in, readInt2, LatLngBounds.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end2, in);
                // The five values go to the constructor in field-id order, 2 through 6.
                return new LatLngBoundsBuilder(latLng, latLng2, latLng3, latLng4, latLngBounds);
            case 2:
                int end3 = ParcelReader.validateObjectHeader(in);
                int i = 0;
                IBinder iBinder2 = null;
                // Boxed Float, so an absent field 4 stays null rather than 0.0f, and the
                // constructor can tell "not sent" apart from zero.
                Float f4 = null;
                while (in.dataPosition() < end3) {
                    int readInt3 = in.readInt();
                    char c4 = (char) readInt3;
                    if (c4 == 2) {
                        i = ParcelReader.readInt(readInt3, in);
                    } else if (c4 == 3) {
                        iBinder2 = ParcelReader.readBinder(readInt3, in);
                    } else if (c4 != 4) {
                        ParcelReader.skipField(readInt3, in);
                    } else {
                        f4 = ParcelReader.readFloatObject(readInt3, in);
                    }
                }
                ParcelReader.ensureAtEnd(end3, in);
                // The raw binder is wrapped only when present. BinderCallbackFactory.fromBinder is
                // called only for a non-null binder, and a missing field 3 passes null straight
                // through instead of a wrapper around nothing.
                return new TileOptions(i, iBinder2 == null ? null : new BinderWrapper(BinderCallbackFactory.fromBinder(iBinder2)), f4);
            case 3:
                int end4 = ParcelReader.validateObjectHeader(in);
                LatLng latLng5 = null;
                double d2 = 0.0;
                float f5 = 0.0f;
                float f6 = 0.0f;
                int i2 = 0;
                int i3 = 0;
                boolean z3 = false;
                boolean z4 = false;
                // Stays null, not empty, when field 10 is absent. The HeatmapOptions constructor
                // therefore gets null for a missing list.
                ArrayList arrayList = null;
                while (in.dataPosition() < end4) {
                    int readInt4 = in.readInt();
                    switch ((char) readInt4) {
                        case 2:
                            latLng5 = (LatLng) ParcelReader.readParcelable(in, readInt4, LatLng.CREATOR);
                            break;
                        case 3:
                            d2 = ParcelReader.readDouble(readInt4, in);
                            break;
                        case 4:
                            f5 = ParcelReader.readFloat(readInt4, in);
                            break;
                        case 5:
                            i2 = ParcelReader.readInt(readInt4, in);
                            break;
                        case 6:
                            i3 = ParcelReader.readInt(readInt4, in);
                            break;
                        case 7:
                            f6 = ParcelReader.readFloat(readInt4, in);
                            break;
                        case 8:
                            z3 = ParcelReader.readBoolean(readInt4, in);
                            break;
                        case 9:
                            z4 = ParcelReader.readBoolean(readInt4, in);
                            break;
                        case 10:
                            // Each list element is built by WeightedPoint.CREATOR. That is the
                            // same type kind 9 decodes, but through that class's own creator.
                            arrayList = ParcelReader.readTypedList(in, readInt4, WeightedPoint.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt4, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end4, in);
                // The nine arguments follow field-id order 2 through 10, so f6 (field 7) comes
                // after the two ints from fields 5 and 6.
                return new HeatmapOptions(latLng5, d2, f5, i2, i3, f6, z3, z4, arrayList);
            case 4:
                int end5 = ParcelReader.validateObjectHeader(in);
                IBinder iBinder3 = null;
                int i4 = 0;
                int i5 = 0;
                String str = null;
                while (in.dataPosition() < end5) {
                    int readInt5 = in.readInt();
                    char c5 = (char) readInt5;
                    // Fields are tested in the order 2, 3, 4, then 5 as the fall-through else.
                    // Only the ids matter here, not the order of the tests.
                    if (c5 == 2) {
                        str = ParcelReader.readString(readInt5, in);
                    } else if (c5 == 3) {
                        iBinder3 = ParcelReader.readBinder(readInt5, in);
                    } else if (c5 == 4) {
                        i5 = ParcelReader.readInt(readInt5, in);
                    } else if (c5 != 5) {
                        ParcelReader.skipField(readInt5, in);
                    } else {
                        i4 = ParcelReader.readInt(readInt5, in);
                    }
                }
                ParcelReader.ensureAtEnd(end5, in);
                // The argument order is not field order: i5 comes from field 4 and i4 from field
                // 5. Swapping them would silently exchange the two ints.
                return new MarkerRef(str, iBinder3, i5, i4);
            case 5:
                int end6 = ParcelReader.validateObjectHeader(in);
                LatLng latLng6 = null;
                LatLng latLng7 = null;
                while (in.dataPosition() < end6) {
                    int readInt6 = in.readInt();
                    char c6 = (char) readInt6;
                    if (c6 == 2) {
                        latLng6 = (LatLng) ParcelReader.readParcelable(in, readInt6, LatLng.CREATOR);
                    } else if (c6 != 3) {
                        ParcelReader.skipField(readInt6, in);
                    } else {
                        latLng7 = (LatLng) ParcelReader.readParcelable(in, readInt6, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end6, in);
                // Field 2 becomes the first LatLng argument and field 3 the second. Either may be
                // null when missing.
                return new LatLngBounds(latLng6, latLng7);
            case 6:
                int end7 = ParcelReader.validateObjectHeader(in);
                double d3 = 0.0;
                double d4 = 0.0;
                while (in.dataPosition() < end7) {
                    int readInt7 = in.readInt();
                    char c7 = (char) readInt7;
                    if (c7 == 2) {
                        d3 = ParcelReader.readDouble(readInt7, in);
                    } else if (c7 != 3) {
                        ParcelReader.skipField(readInt7, in);
                    } else {
                        d4 = ParcelReader.readDouble(readInt7, in);
                    }
                }
                ParcelReader.ensureAtEnd(end7, in);
                // Field 2 is the first double and field 3 the second. A missing coordinate stays
                // 0.0.
                return new LatLng(d3, d4);
            case 7:
                int end8 = ParcelReader.validateObjectHeader(in);
                String str2 = null;
                while (in.dataPosition() < end8) {
                    int readInt8 = in.readInt();
                    // Only field 2 is kept. Every other id is skipped, so the result holds a null
                    // string when field 2 is missing.
                    if (((char) readInt8) != 2) {
                        ParcelReader.skipField(readInt8, in);
                    } else {
                        str2 = ParcelReader.readString(readInt8, in);
                    }
                }
                ParcelReader.ensureAtEnd(end8, in);
                return new TitleHolder(str2);
            case 8:
                int end9 = ParcelReader.validateObjectHeader(in);
                // Two floats start at non-zero defaults: f7 (field 12) at 0.5f and f8 (field 14)
                // at 1.0f. These values survive when the sender omits those fields.
                float f7 = 0.5f;
                float f8 = 1.0f;
                float f9 = 0.0f;
                float f10 = 0.0f;
                float f11 = 0.0f;
                float f12 = 0.0f;
                float f13 = 0.0f;
                float f14 = 0.0f;
                boolean z5 = false;
                boolean z6 = false;
                boolean z7 = false;
                int i6 = 0;
                int i7 = 0;
                LatLng latLng8 = null;
                String str3 = null;
                String str4 = null;
                IBinder iBinder4 = null;
                IBinder iBinder5 = null;
                String str5 = null;
                // There is no case 16, so that id is skipped. Ids 1 and 22 and above are skipped
                // too.
                while (in.dataPosition() < end9) {
                    int readInt9 = in.readInt();
                    switch ((char) readInt9) {
                        case 2:
                            latLng8 = (LatLng) ParcelReader.readParcelable(in, readInt9, LatLng.CREATOR);
                            break;
                        case 3:
                            str3 = ParcelReader.readString(readInt9, in);
                            break;
                        case 4:
                            str4 = ParcelReader.readString(readInt9, in);
                            break;
                        case 5:
                            iBinder4 = ParcelReader.readBinder(readInt9, in);
                            break;
                        case 6:
                            f9 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 7:
                            f10 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 8:
                            z5 = ParcelReader.readBoolean(readInt9, in);
                            break;
                        case 9:
                            z6 = ParcelReader.readBoolean(readInt9, in);
                            break;
                        case 10:
                            z7 = ParcelReader.readBoolean(readInt9, in);
                            break;
                        case 11:
                            f11 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 12:
                            f7 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 13:
                            f12 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 14:
                            f8 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 15:
                            f13 = ParcelReader.readFloat(readInt9, in);
                            break;
                        // Field 21 is listed before 17 in the switch. The order of cases has no
                        // effect; only the id does.
                        case 21:
                            f14 = ParcelReader.readFloat(readInt9, in);
                            break;
                        case 17:
                            i6 = ParcelReader.readInt(readInt9, in);
                            break;
                        case 18:
                            iBinder5 = ParcelReader.readBinder(readInt9, in);
                            break;
                        case 19:
                            i7 = ParcelReader.readInt(readInt9, in);
                            break;
                        case 20:
                            str5 = ParcelReader.readString(readInt9, in);
                            break;
                        default:
                            ParcelReader.skipField(readInt9, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end9, in);
                // The constructor mostly follows field-id order, with two exceptions. Field 12
                // (f7) sits between fields 11 and 13 as listed, and field 21 (f14) is passed last,
                // after field 20 (str5). Changing the field layout means checking this argument
                // list, not just the switch.
                return new MarkerOptions(latLng8, str3, str4, iBinder4, f9, f10, z5, z6, z7, f11, f7, f12, f8, f13, i6, iBinder5, i7, str5, f14);
            case 9:
                int end10 = ParcelReader.validateObjectHeader(in);
                int i8 = 0;
                // Boxed, so a missing field 3 reaches the WeightedPoint constructor as null rather
                // than 0.0f.
                Float f15 = null;
                while (in.dataPosition() < end10) {
                    int readInt10 = in.readInt();
                    char c8 = (char) readInt10;
                    if (c8 == 2) {
                        i8 = ParcelReader.readInt(readInt10, in);
                    } else if (c8 != 3) {
                        ParcelReader.skipField(readInt10, in);
                    } else {
                        f15 = ParcelReader.readFloatObject(readInt10, in);
                    }
                }
                ParcelReader.ensureAtEnd(end10, in);
                // Field 2 is the int and field 3 the optional Float. With an empty body the result
                // is WeightedPoint(0, null).
                return new WeightedPoint(i8, f15);
            case 10:
                int end11 = ParcelReader.validateObjectHeader(in);
                MarkerRef markerRef = null;
                int i9 = 0;
                int i10 = 0;
                while (in.dataPosition() < end11) {
                    int readInt11 = in.readInt();
                    char c9 = (char) readInt11;
                    if (c9 == 2) {
                        i9 = ParcelReader.readInt(readInt11, in);
                    } else if (c9 == 3) {
                        i10 = ParcelReader.readInt(readInt11, in);
                    } else if (c9 != 4) {
                        ParcelReader.skipField(readInt11, in);
                    } else {
                        // Field 4 is decoded through MarkerRef.CREATOR and cast to MarkerRef. It
                        // stays null when absent.
                        markerRef = (MarkerRef) ParcelReader.readParcelable(in, readInt11, MarkerRef.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end11, in);
                // The two ints follow field order: field 2, then field 3, then the nested object
                // from field 4.
                return new PolygonOptions(i9, i10, markerRef);
            case 11:
                int end12 = ParcelReader.validateObjectHeader(in);
                // Unlike the other list locals, this one starts as a non-null empty list.
                // PolylineOptions therefore receives an empty list, not null, when field 3 is
                // missing. Because readList adds to this same list, a repeated field 3 appends its
                // items rather than replacing them.
                ArrayList arrayList2 = new ArrayList();
                float f16 = 0.0f;
                float f17 = 0.0f;
                int i11 = 0;
                int i12 = 0;
                boolean z8 = false;
                boolean z9 = false;
                boolean z10 = false;
                int i13 = 0;
                ArrayList arrayList3 = null;
                ArrayList arrayList4 = null;
                while (in.dataPosition() < end12) {
                    int readInt12 = in.readInt();
                    switch ((char) readInt12) {
                        case 2:
                            arrayList3 = ParcelReader.readTypedList(in, readInt12, LatLng.CREATOR);
                            break;
                        case 3: {
                            // Untyped list: read it in place, then move past the field's declared size.
                            ClassLoader classLoader = TypedParcelCreator.class.getClassLoader();
                            // readSize returns the field's declared byte length. The data position
                            // right after it marks where the list data begins, and the sum of the
                            // two marks where the field ends.
                            int size = ParcelReader.readSize(readInt12, in);
                            int dataPosition = in.dataPosition();
                            // A zero-length field has no list data to read, so the loop goes on
                            // with the position already past it, and the list stays empty.
                            if (size == 0) {
                                break;
                            }
                            in.readList(arrayList2, classLoader);
                            // Jumping to the start plus the declared size lands exactly after this
                            // field, whatever readList consumed. For example, a field starting at
                            // offset 100 with size 24 resumes at 124.
                            in.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 4:
                            f16 = ParcelReader.readFloat(readInt12, in);
                            break;
                        case 5:
                            i11 = ParcelReader.readInt(readInt12, in);
                            break;
                        case 6:
                            i12 = ParcelReader.readInt(readInt12, in);
                            break;
                        case 7:
                            f17 = ParcelReader.readFloat(readInt12, in);
                            break;
                        case 8:
                            z8 = ParcelReader.readBoolean(readInt12, in);
                            break;
                        case 9:
                            z9 = ParcelReader.readBoolean(readInt12, in);
                            break;
                        case 10:
                            z10 = ParcelReader.readBoolean(readInt12, in);
                            break;
                        case 11:
                            i13 = ParcelReader.readInt(readInt12, in);
                            break;
                        case 12:
                            arrayList4 = ParcelReader.readTypedList(in, readInt12, WeightedPoint.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt12, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end12, in);
                // Field 2's typed LatLng list comes first and may be null. The untyped list from
                // field 3 comes second and is never null.
                return new PolylineOptions(arrayList3, arrayList2, f16, i11, i12, f17, z8, z9, z10, i13, arrayList4);
            case 12:
                int end13 = ParcelReader.validateObjectHeader(in);
                float f18 = 0.0f;
                float f19 = 0.0f;
                int i14 = 0;
                boolean z11 = false;
                boolean z12 = false;
                boolean z13 = false;
                int i15 = 0;
                // Fields 9 and 10 each decode a TileOptions through that class's CREATOR. They are
                // kept apart and passed in field order.
                TileOptions tileOptions = null;
                TileOptions tileOptions2 = null;
                ArrayList arrayList5 = null;
                ArrayList arrayList6 = null;
                ArrayList arrayList7 = null;
                while (in.dataPosition() < end13) {
                    int readInt13 = in.readInt();
                    switch ((char) readInt13) {
                        case 2:
                            arrayList6 = ParcelReader.readTypedList(in, readInt13, LatLng.CREATOR);
                            break;
                        case 3:
                            f18 = ParcelReader.readFloat(readInt13, in);
                            break;
                        case 4:
                            i14 = ParcelReader.readInt(readInt13, in);
                            break;
                        case 5:
                            f19 = ParcelReader.readFloat(readInt13, in);
                            break;
                        case 6:
                            z11 = ParcelReader.readBoolean(readInt13, in);
                            break;
                        case 7:
                            z12 = ParcelReader.readBoolean(readInt13, in);
                            break;
                        case 8:
                            z13 = ParcelReader.readBoolean(readInt13, in);
                            break;
                        case 9:
                            tileOptions = (TileOptions) ParcelReader.readParcelable(in, readInt13, TileOptions.CREATOR);
                            break;
                        case 10:
                            tileOptions2 = (TileOptions) ParcelReader.readParcelable(in, readInt13, TileOptions.CREATOR);
                            break;
                        case 11:
                            i15 = ParcelReader.readInt(readInt13, in);
                            break;
                        case 12:
                            arrayList7 = ParcelReader.readTypedList(in, readInt13, WeightedPoint.CREATOR);
                            break;
                        case 13:
                            // Field 13 uses WeightedPoint2.CREATOR, a different element type from
                            // field 12's WeightedPoint list. The two lists must not be swapped.
                            arrayList5 = ParcelReader.readTypedList(in, readInt13, WeightedPoint2.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt13, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end13, in);
                // The LatLng list from field 2 is the first argument. After that come fields 3 to
                // 12 in order, and field 13's list is passed last.
                return new CircleOptions(arrayList6, f18, i14, f19, z11, z12, z13, tileOptions, tileOptions2, i15, arrayList7, arrayList5);
            case 13:
                int end14 = ParcelReader.validateObjectHeader(in);
                IBinder iBinder6 = null;
                while (in.dataPosition() < end14) {
                    int readInt14 = in.readInt();
                    if (((char) readInt14) != 2) {
                        ParcelReader.skipField(readInt14, in);
                    } else {
                        // A single binder field. Ids other than 2 are skipped, and a missing field
                        // leaves a null binder in the holder.
                        iBinder6 = ParcelReader.readBinder(readInt14, in);
                    }
                }
                ParcelReader.ensureAtEnd(end14, in);
                return new BinderHolder(iBinder6);
            case 14:
                int end15 = ParcelReader.validateObjectHeader(in);
                // Every byte option starts at -1 rather than 0, so the value seen for an omitted
                // byte field is -1.
                byte b2 = -1;
                byte b3 = -1;
                byte b4 = -1;
                byte b5 = -1;
                byte b6 = -1;
                byte b7 = -1;
                byte b8 = -1;
                byte b9 = -1;
                byte b10 = -1;
                byte b11 = -1;
                byte b12 = -1;
                byte b13 = -1;
                // i16 (field 4) is the only primitive int here and defaults to 0. Fields 16, 17
                // and 20 use boxed types that stay null when absent.
                int i16 = 0;
                CameraPosition cameraPosition = null;
                Float f20 = null;
                Float f21 = null;
                LatLngBounds latLngBounds2 = null;
                Integer num = null;
                String str6 = null;
                while (in.dataPosition() < end15) {
                    int readInt15 = in.readInt();
                    switch ((char) readInt15) {
                        case 2:
                            b2 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 3:
                            b3 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 4:
                            i16 = ParcelReader.readInt(readInt15, in);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(in, readInt15, CameraPosition.CREATOR);
                            break;
                        case 6:
                            b4 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 7:
                            b5 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 8:
                            b6 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 9:
                            b7 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 10:
                            b8 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 11:
                            b9 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 12:
                            b10 = ParcelReader.readByte(readInt15, in);
                            break;
                        // There is no case 13, so that id goes to the default branch and is
                        // skipped. Ids 1 and 22 and above are skipped too.
                        case 14:
                            b11 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 15:
                            b12 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 16:
                            f20 = ParcelReader.readFloatObject(readInt15, in);
                            break;
                        case 17:
                            f21 = ParcelReader.readFloatObject(readInt15, in);
                            break;
                        case 18:
                            latLngBounds2 = (LatLngBounds) ParcelReader.readParcelable(in, readInt15, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            b13 = ParcelReader.readByte(readInt15, in);
                            break;
                        case 20:
                            num = ParcelReader.readIntegerObject(readInt15, in);
                            break;
                        case 21:
                            str6 = ParcelReader.readString(readInt15, in);
                            break;
                        default:
                            ParcelReader.skipField(readInt15, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end15, in);
                // Arguments follow field-id order 2 to 21, leaving out the skipped id 13.
                return new GoogleMapOptions(b2, b3, i16, cameraPosition, b4, b5, b6, b7, b8, b9, b10, b11, b12, f20, f21, latLngBounds2, b13, num, str6);
            case 15:
                int end16 = ParcelReader.validateObjectHeader(in);
                String str7 = null;
                String str8 = null;
                PlaceRecord placeRecord = null;
                String str9 = null;
                TimedRecord timedRecord = null;
                TimedRecord timedRecord2 = null;
                TimedRecord timedRecord3 = null;
                // The three longs default to 0. The TimedRecord fields 8, 10 and 12 each stay null
                // unless sent.
                long j = 0;
                long j2 = 0;
                long j3 = 0;
                boolean z14 = false;
                while (in.dataPosition() < end16) {
                    int readInt16 = in.readInt();
                    switch ((char) readInt16) {
                        case 2:
                            str7 = ParcelReader.readString(readInt16, in);
                            break;
                        case 3:
                            str8 = ParcelReader.readString(readInt16, in);
                            break;
                        case 4:
                            // The nested PlaceRecord is decoded by PlaceRecord.CREATOR, which
                            // reads its own tagged body inside this field.
                            placeRecord = (PlaceRecord) ParcelReader.readParcelable(in, readInt16, PlaceRecord.CREATOR);
                            break;
                        case 5:
                            j = ParcelReader.readLong(readInt16, in);
                            break;
                        case 6:
                            z14 = ParcelReader.readBoolean(readInt16, in);
                            break;
                        case 7:
                            str9 = ParcelReader.readString(readInt16, in);
                            break;
                        case 8:
                            timedRecord = (TimedRecord) ParcelReader.readParcelable(in, readInt16, TimedRecord.CREATOR);
                            break;
                        case 9:
                            j2 = ParcelReader.readLong(readInt16, in);
                            break;
                        case 10:
                            timedRecord2 = (TimedRecord) ParcelReader.readParcelable(in, readInt16, TimedRecord.CREATOR);
                            break;
                        case 11:
                            j3 = ParcelReader.readLong(readInt16, in);
                            break;
                        case 12:
                            timedRecord3 = (TimedRecord) ParcelReader.readParcelable(in, readInt16, TimedRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt16, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end16, in);
                // Arguments follow field order 2 to 12. Each long comes right after the field that
                // precedes it on the wire.
                return new CameraUpdateRecord(str7, str8, placeRecord, j, z14, str9, timedRecord, j2, timedRecord2, j3, timedRecord3);
            case 16:
                int end17 = ParcelReader.validateObjectHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < end17) {
                    int readInt17 = in.readInt();
                    // This branch reads its only field at id 1, while most branches start at 2. A
                    // Bundle sent under id 2 would be skipped.
                    if (((char) readInt17) != 1) {
                        ParcelReader.skipField(readInt17, in);
                    } else {
                        bundle = ParcelReader.readBundle(readInt17, in);
                    }
                }
                ParcelReader.ensureAtEnd(end17, in);
                return new BundleHolder(bundle);
            case 17:
                int end18 = ParcelReader.validateObjectHeader(in);
                Bundle bundle2 = null;
                while (in.dataPosition() < end18) {
                    int readInt18 = in.readInt();
                    // Here the Bundle is expected under id 2. Sending it as id 1 would leave the
                    // StreamRecord with a null Bundle.
                    if (((char) readInt18) != 2) {
                        ParcelReader.skipField(readInt18, in);
                    } else {
                        bundle2 = ParcelReader.readBundle(readInt18, in);
                    }
                }
                ParcelReader.ensureAtEnd(end18, in);
                return new StreamRecord(bundle2);
            case 18:
                int end19 = ParcelReader.validateObjectHeader(in);
                StreamRecord streamRecord = null;
                long j4 = 0;
                String str10 = null;
                String str11 = null;
                while (in.dataPosition() < end19) {
                    int readInt19 = in.readInt();
                    char c10 = (char) readInt19;
                    if (c10 == 2) {
                        str10 = ParcelReader.readString(readInt19, in);
                    } else if (c10 == 3) {
                        // Field 3 is a nested StreamRecord, read through StreamRecord.CREATOR.
                        streamRecord = (StreamRecord) ParcelReader.readParcelable(in, readInt19, StreamRecord.CREATOR);
                    } else if (c10 == 4) {
                        str11 = ParcelReader.readString(readInt19, in);
                    } else if (c10 != 5) {
                        ParcelReader.skipField(readInt19, in);
                    } else {
                        j4 = ParcelReader.readLong(readInt19, in);
                    }
                }
                ParcelReader.ensureAtEnd(end19, in);
                // The order is string (field 2), nested record (3), string (4), then long (5).
                return new TimedRecord(str10, streamRecord, str11, j4);
            case 19:
                int end20 = ParcelReader.validateObjectHeader(in);
                int i17 = 0;
                long j5 = 0;
                String str12 = null;
                while (in.dataPosition() < end20) {
                    int readInt20 = in.readInt();
                    char c11 = (char) readInt20;
                    // Ids start at 1 here: field 1 is the string, 2 the long and 3 the int.
                    if (c11 == 1) {
                        str12 = ParcelReader.readString(readInt20, in);
                    } else if (c11 == 2) {
                        j5 = ParcelReader.readLong(readInt20, in);
                    } else if (c11 != 3) {
                        ParcelReader.skipField(readInt20, in);
                    } else {
                        i17 = ParcelReader.readInt(readInt20, in);
                    }
                }
                ParcelReader.ensureAtEnd(end20, in);
                // Arguments follow field order 1, 2, 3.
                return new PendingEntry(str12, j5, i17);
            case 20:
                int end21 = ParcelReader.validateObjectHeader(in);
                String str13 = null;
                int i18 = 0;
                String str14 = null;
                // The boxed Long, Float and Double let fields 4, 5 and 8 arrive as null. The
                // primitive int and long default to 0.
                Long l = null;
                String str15 = null;
                Float f22 = null;
                Double d5 = null;
                long j6 = 0;
                while (in.dataPosition() < end21) {
                    int readInt21 = in.readInt();
                    switch ((char) readInt21) {
                        case 1:
                            i18 = ParcelReader.readInt(readInt21, in);
                            break;
                        case 2:
                            str13 = ParcelReader.readString(readInt21, in);
                            break;
                        case 3:
                            j6 = ParcelReader.readLong(readInt21, in);
                            break;
                        case 4:
                            l = ParcelReader.readLongObject(readInt21, in);
                            break;
                        case 5:
                            f22 = ParcelReader.readFloatObject(readInt21, in);
                            break;
                        case 6:
                            str14 = ParcelReader.readString(readInt21, in);
                            break;
                        case 7:
                            str15 = ParcelReader.readString(readInt21, in);
                            break;
                        case 8:
                            d5 = ParcelReader.readDoubleObject(readInt21, in);
                            break;
                        default:
                            ParcelReader.skipField(readInt21, in);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end21, in);
                // The constructor order differs from the local declarations: int (field 1), string
                // (2), long (3), Long (4), Float (5), the strings from 6 and 7, then Double (8).
                return new PlaceRecord(i18, str13, j6, l, f22, str14, str15, d5);
            case 21:
                int end22 = ParcelReader.validateObjectHeader(in);
                // str17 and str18 start non-null, unlike the other string locals.
                String str17 = "";
                String str18 = "";
                // str19 and str20 take str18's starting value at declaration. A later read of
                // field 26 into str18 does not change them, because only str18 is reassigned.
                String str19 = str18;
                String str20 = str18;
                // i19 (field 30) defaults to 100 rather than 0.
                int i19 = 100;
                long j7 = 0;
                long j8 = 0;
                // j9 (field 11) defaults to the smallest int value widened to long, not to 0.
                long j9 = -2147483648L;
                long j10 = 0;
                long j11 = 0;
                long j12 = 0;
                long j13 = 0;
                long j14 = 0;
                // z15 (field 9) and z16 (field 16) default to true. The other flags default to
                // false.
                boolean z15 = true;
                boolean z16 = true;
                boolean z17 = false;
                int i20 = 0;
                boolean z18 = false;
                boolean z19 = false;
                int i21 = 0;
                String str21 = null;
                String str22 = null;
                String str23 = null;
                String str24 = null;
                String str25 = null;
                String str26 = null;
                String str27 = null;
                Boolean bool = null;
                ArrayList arrayList8 = null;
                String str28 = null;
                String str29 = null;
                String str30 = null;
                while (in.dataPosition() < end22) {
                    int readInt22 = in.readInt();
                    switch ((char) readInt22) {
                        case 2: str21 = ParcelReader.readString(readInt22, in); break;
                        case 3: str22 = ParcelReader.readString(readInt22, in); break;
                        case 4: str23 = ParcelReader.readString(readInt22, in); break;
                        case 5: str24 = ParcelReader.readString(readInt22, in); break;
                        case 6: j7 = ParcelReader.readLong(readInt22, in); break;
                        case 7: j8 = ParcelReader.readLong(readInt22, in); break;
                        case 8: str25 = ParcelReader.readString(readInt22, in); break;
                        case 9: z15 = ParcelReader.readBoolean(readInt22, in); break;
                        case 10: z17 = ParcelReader.readBoolean(readInt22, in); break;
                        case 11: j9 = ParcelReader.readLong(readInt22, in); break;
                        case 12: str26 = ParcelReader.readString(readInt22, in); break;
                        case 13: j10 = ParcelReader.readLong(readInt22, in); break;
                        case 14: j11 = ParcelReader.readLong(readInt22, in); break;
                        case 15: i20 = ParcelReader.readInt(readInt22, in); break;
                        case 16: z16 = ParcelReader.readBoolean(readInt22, in); break;
                        case 18: z18 = ParcelReader.readBoolean(readInt22, in); break;
                        case 19: str27 = ParcelReader.readString(readInt22, in); break;
                        // A boxed Boolean, so a missing field 21 is null, unlike the primitive
                        // flags.
                        case 21: bool = ParcelReader.readBooleanObject(readInt22, in); break;
                        case 22: j12 = ParcelReader.readLong(readInt22, in); break;
                        // Field 23 is read as a string list and stays null when absent.
                        case 23: arrayList8 = ParcelReader.readStringList(readInt22, in); break;
                        case 24: str28 = ParcelReader.readString(readInt22, in); break;
                        case 25: str17 = ParcelReader.readString(readInt22, in); break;
                        case 26: str18 = ParcelReader.readString(readInt22, in); break;
                        case 27: str29 = ParcelReader.readString(readInt22, in); break;
                        case 28: z19 = ParcelReader.readBoolean(readInt22, in); break;
                        case 29: j13 = ParcelReader.readLong(readInt22, in); break;
                        case 30: i19 = ParcelReader.readInt(readInt22, in); break;
                        case 31: str19 = ParcelReader.readString(readInt22, in); break;
                        case 32: i21 = ParcelReader.readInt(readInt22, in); break;
                        case 34: j14 = ParcelReader.readLong(readInt22, in); break;
                        case 35: str30 = ParcelReader.readString(readInt22, in); break;
                        case 36: str20 = ParcelReader.readString(readInt22, in); break;
                        // Ids 17, 20 and 33, and ids below 2, reach this default branch and are
                        // skipped.
                        default: ParcelReader.skipField(readInt22, in); break;
                    }
                }
                ParcelReader.ensureAtEnd(end22, in);
                // The order mostly tracks field ids, with two exceptions: z17 (field 10) comes
                // before j9 (field 11), and z16 (field 16) comes after i20 (field 15). A change to
                // any field must be matched at its exact argument position.
                return new ExtendedRecord(str21, str22, str23, str24, j7, j8, str25, z15, z17, j9, str26, j10, j11, i20, z16, z18, str27, bool, j12, arrayList8, str28, str17, str18, str29, z19, j13, i19, str19, i21, j14, str30, str20);
			// Field 1 and field 2 are both ints, and field 3 is an Intent read through
			// Intent.CREATOR.
			case 22:
                int end23 = ParcelReader.validateObjectHeader(in);
                Intent intent = null;
                int i25 = 0;
                int i22 = 0;
                while (in.dataPosition() < end23) {
                    int readInt23 = in.readInt();
                    char c12 = (char) readInt23;
                    if (c12 == 1) {
                        i22 = ParcelReader.readInt(readInt23, in);
                    } else if (c12 == 2) {
                        i25 = ParcelReader.readInt(readInt23, in);
                    } else if (c12 != 3) {
                        ParcelReader.skipField(readInt23, in);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(in, readInt23, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end23, in);
                // i22 from field 1 comes first and i25 from field 2 second, whatever order they
                // arrived in.
                return new IntentRecord(i22, i25, intent);
			case 23:
                int end24 = ParcelReader.validateObjectHeader(in);
                String str33 = null;
                ArrayList arrayList9 = null;
                while (in.dataPosition() < end24) {
                    int readInt24 = in.readInt();
                    char c13 = (char) readInt24;
                    if (c13 == 1) {
                        // Field 1 is the string list and field 2 the string, but the constructor
                        // takes them in the reverse order.
                        arrayList9 = ParcelReader.readStringList(readInt24, in);
                    } else if (c13 != 2) {
                        ParcelReader.skipField(readInt24, in);
                    } else {
                        str33 = ParcelReader.readString(readInt24, in);
                    }
                }
                ParcelReader.ensureAtEnd(end24, in);
                return new NamedListRecord(str33, arrayList9);
			case 24:
                int end25 = ParcelReader.validateObjectHeader(in);
                int i23 = 0;
                // Field 1 is an int and field 2 a nested ResolveAccountRequest.
                ResolveAccountRequest record = null;
                while (in.dataPosition() < end25) {
                    int readInt25 = in.readInt();
                    char c14 = (char) readInt25;
                    if (c14 == 1) {
                        i23 = ParcelReader.readInt(readInt25, in);
                    } else if (c14 != 2) {
                        ParcelReader.skipField(readInt25, in);
                    } else {
                        record = (ResolveAccountRequest) ParcelReader.readParcelable(in, readInt25, ResolveAccountRequest.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end25, in);
                // The nested request is decoded through ResolveAccountRequest.CREATOR and stays null when field 2 is
                // absent.
                return new CallbackRecord(i23, record);
			case 25:
                int end26 = ParcelReader.validateObjectHeader(in);
                int i24 = 0;
                // Field 2 is decoded through StatusRecord.CREATOR and field 3 through
                // ResolveAccountResponse.CREATOR. Each stays null when absent.
                StatusRecord status = null;
                ResolveAccountResponse detail = null;
                while (in.dataPosition() < end26) {
                    int readInt26 = in.readInt();
                    char c15 = (char) readInt26;
                    if (c15 == 1) {
                        i24 = ParcelReader.readInt(readInt26, in);
                    } else if (c15 == 2) {
                        status = (StatusRecord) ParcelReader.readParcelable(in, readInt26, StatusRecord.CREATOR);
                    } else if (c15 != 3) {
                        ParcelReader.skipField(readInt26, in);
                    } else {
                        detail = (ResolveAccountResponse) ParcelReader.readParcelable(in, readInt26, ResolveAccountResponse.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end26, in);
                // The int from field 1, then the status from field 2, then the response from field
                // 3.
                return new TypedRecord(i24, status, detail);
			case 26:
				// The parcel itself goes to the holder's constructor. How much is read, and where
				// the data position ends up, is left entirely to that class.
				return new ParcelStreamHolder(in);
			case 27:
				// This kind has no object header, field ids or end marker. Values are read
				// strictly by position, so the writer must emit three Month values, then a DateValidator, then
				// one int, in exactly that order. An extra or missing value shifts every later
				// read.
				com.google.android.material.datepicker.Month first = (com.google.android.material.datepicker.Month) in.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
				com.google.android.material.datepicker.Month second = (com.google.android.material.datepicker.Month) in.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
				com.google.android.material.datepicker.Month third = (com.google.android.material.datepicker.Month) in.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
				com.google.android.material.datepicker.CalendarConstraints.DateValidator fourth = (com.google.android.material.datepicker.CalendarConstraints.DateValidator) in.readParcelable(com.google.android.material.datepicker.CalendarConstraints.DateValidator.class.getClassLoader());
				// The trailing int must come after the DateValidator on the wire. Reading it earlier would
				// misalign every value.
				int trailingInt = in.readInt();
				// The constructor takes the values in a different order than they are read: the
				// DateValidator read fourth goes third, and the third Month goes fourth.
				return new com.google.android.material.datepicker.CalendarConstraints(first, second, fourth, third, trailingInt);
			case 28:
				// Reads one long from the current position, with no header or field id.
				return new com.google.android.material.datepicker.DateValidatorPointForward(in.readLong());
            default:
                // Any kind not listed above lands here. Java evaluates arguments left to right, so
                // the first int read becomes Month.create's first argument and the second int its
                // second.
                return com.google.android.material.datepicker.Month.create(in.readInt(), in.readInt());
        }
    }

    /**
     * Builds a typed array of length i for the same type createFromParcel returns for this kind.
     * The array is returned empty, and each case must mirror its createFromParcel case.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new OverlayOptions[i];
            case 1:
                return new LatLngBoundsBuilder[i];
            case 2:
                return new TileOptions[i];
            case 3:
                return new HeatmapOptions[i];
            case 4:
                return new MarkerRef[i];
            case 5:
                return new LatLngBounds[i];
            case 6:
                return new LatLng[i];
            case 7:
                return new TitleHolder[i];
            case 8:
                return new MarkerOptions[i];
            case 9:
                return new WeightedPoint[i];
            case 10:
                return new PolygonOptions[i];
            case 11:
                return new PolylineOptions[i];
            case 12:
                return new CircleOptions[i];
            case 13:
                return new BinderHolder[i];
            case 14:
                return new GoogleMapOptions[i];
            case 15:
                return new CameraUpdateRecord[i];
            case 16:
                return new BundleHolder[i];
            case 17:
                return new StreamRecord[i];
            case 18:
                return new TimedRecord[i];
            case 19:
                return new PendingEntry[i];
            case 20:
                return new PlaceRecord[i];
            case 21:
                return new ExtendedRecord[i];
		// Kinds 22 to 28 map to the same classes their createFromParcel cases construct.
		case 22:
                return new IntentRecord[i];
			case 23:
                return new NamedListRecord[i];
			case 24:
                return new CallbackRecord[i];
			case 25:
                return new TypedRecord[i];
			case 26:
				return new ParcelStreamHolder[i];
			case 27:
				return new com.google.android.material.datepicker.CalendarConstraints[i];
			case 28:
				return new com.google.android.material.datepicker.DateValidatorPointForward[i];
            // Matches the Month default in createFromParcel, so any unlisted kind produces Month
            // arrays.
            default:
                return new com.google.android.material.datepicker.Month[i];
        }
    }

}
