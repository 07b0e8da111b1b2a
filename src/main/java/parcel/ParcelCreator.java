/*
 * Decodes Android parcels into one of thirty object kinds, chosen by the int passed to the
 * constructor, and builds typed arrays of the same kinds. Most branches of createFromParcel follow
 * one pattern: ParcelReader.readObjectHeader gives the offset where the object ends, a loop reads
 * one field header after another, and it dispatches on the field id to the matching ParcelReader
 * read. Ids a branch does not know are passed to skipField, and ensureAtEnd is called once the
 * loop is done. The constructor is then called with the collected values. Cases 0 and 3 instead
 * read a single raw value and map it to a result. newArray uses the same type numbers, so the two
 * switches must stay aligned.
 */
package parcel;

import app.parcel.BinderHolder;
import app.parcel.RawBlob;
import app.parcel.Transform;
import app.parcel.WeightedPoint2;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import location.ClusterList;
import location.ClusterParams;
import location.IntervalRange;
import location.NamedList;
import location.PeriodicRequest;
import location.PollRequest;
import location.ProviderRequest;
import location.RequestSettings;
import location.ScopeList;
import location.SensorParams;
import location.SettingsFlags;
import location.SettingsResultPayload;
import location.TimeFlag;
import location.VersionInfo;
import location.WorkRequest;

import app.safeparcel.ParcelReader;

/**
 * A single class serves as the creator for many types. Each instance is fixed to one kind by its
 * type number, and both interface methods branch on that number. Type values 0 to 28 each select a
 * named kind, and any other value, including negative ones, falls through to the RawBlob branch.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects which decoder and which array type this instance uses. It is final and set once in
     * the constructor, so an instance never changes kind after it is created.
     */
    public final int type;

    /**
     * The number is stored without a range check. Out-of-range numbers are not rejected; they
     * select the default RawBlob branch in both methods.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Decodes one object from the parcel's current position and leaves the cursor after it. For
     * the field-loop branches, each field that is present overwrites its local variable. If an id
     * appears twice, the later value wins, and an absent field keeps the default set before the
     * loop. Field ids are not required to arrive in order, because the switch inside the loop
     * handles them in whatever order they come.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case must build the same class that newArray returns an array of for the same
        // number; otherwise a typed list of these objects would fail when it stores its elements.
        switch (this.type) {
            // Reads one plain int, with no object header, and returns the CodedEnum constant whose
            // code field equals it. If several constants shared a code, the first one in
            // declaration order would be returned.
            case 0: {
                int code = parcel.readInt();
                try {
                    Parcelable.Creator<AccountInfo> creator = AccountInfo.CREATOR;
                    // A linear search over values() is made on every call, so the cost grows with
                    // the number of constants. Any int with no matching constant ends the loop and
                    // reaches the throw below.
                    for (CodedEnum value : CodedEnum.values()) {
                        if (code == value.code) {
                            return value;
                        }
                    }
                    // UnknownCodeException is caught right away by the surrounding try and
                    // rethrown unchecked. An unknown code therefore stops decoding with a
                    // RuntimeException instead of returning null or a default constant.
                    throw new UnknownCodeException(code);
                } catch (UnknownCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds AccountInfo from fields 2, 3 and 4. The constructor takes them in a different
            // order from the wire ids: string 3, then int 2, then string 4.
            case 1: {
                // The returned offset marks where this object's fields stop. The loop below uses
                // it as its bound, so fields of a nested or following object are never read as
                // this one's.
                int end = ParcelReader.readObjectHeader(parcel);
                int number = 0;
                String first = null;
                String second = null;
                // The loop continues while the cursor is strictly below end. Each ParcelReader
                // read must move the cursor forward, or the loop would never finish.
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int. It is passed back to the ParcelReader
                    // reads so they can take what they need from it.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header, so those bits are
                    // the field id. For example, a header of 0x00180003 becomes id 3, and the
                    // upper 16 bits play no part in choosing the case.
                    switch ((char) header) {
                        case 2:
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            // An id this branch has no case for is skipped, not treated as an
                            // error. This lets a parcel carrying extra fields still decode, with
                            // those fields dropped.
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // The end offset and the parcel go to ensureAtEnd only after the loop has stopped,
                // so the cursor has reached or passed end when it is called.
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountInfo(first, number, second);
            }
            // Builds TransportResponse. Field 1 is an int, field 2 a byte array, field 3 a string
            // and field 4 a typed list of Transport values. The constructor order is 1, 2, 3, 4,
            // even though the locals are declared in another order.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                String text = null;
                ArrayList transports = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            data = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            // The list elements are built by Transport.CREATOR. If field 4 is
                            // absent, transports stays null rather than becoming an empty list.
                            transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TransportResponse(version, data, text, transports);
            }
            // Reads a bare string, with no object header or field loop, and turns it into a result
            // through TransportParser.fromString.
            case 3: {
                String value = parcel.readString();
                try {
                    return TransportParser.fromString(value);
                } catch (InvalidFormatException e) {
                    // A format error from the parser is wrapped as an unchecked RuntimeException,
                    // so a bad string stops decoding instead of yielding null.
                    throw new RuntimeException(e);
                }
            }
            // Builds KeyHandleInfo from fields 1 to 4: an int, a string, a byte array and a
            // string. The constructor order matches the field ids exactly.
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                String text = null;
                byte[] data = null;
                String extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            data = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            extra = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new KeyHandleInfo(version, text, data, extra);
            }
            // Builds RegisterRequestParams from fields 2 to 8. Fields 2 and 3 use the boxed
            // readers, so when they are absent the constructor receives null instead of 0. The
            // arguments are not in wire order: field 7, the AccountInfo, is passed sixth, after
            // both lists.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                Integer requestId = null;
                Double timeout = null;
                Uri uri = null;
                AccountInfo accountInfo = null;
                ArrayList keyHandles = null;
                ArrayList responses = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // The key handles are decoded with KeyHandleInfo.CREATOR, which builds
                            // the same kind that case 4 of this switch produces.
                            keyHandles = ParcelReader.readTypedList(parcel, header, KeyHandleInfo.CREATOR);
                            break;
                        case 6:
                            // The responses list uses ResponseData.CREATOR for each element, and
                            // case 7 uses the same creator for its field 6.
                            responses = ParcelReader.readTypedList(parcel, header, ResponseData.CREATOR);
                            break;
                        case 7:
                            accountInfo = (AccountInfo) ParcelReader.readParcelable(parcel, header, AccountInfo.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterRequestParams(requestId, timeout, uri, keyHandles, responses, accountInfo, text);
            }
            // Builds ResponseData. The nested TransportResponse from field 2 is passed first,
            // followed by the strings from fields 3 and 4.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                TransportResponse transportResponse = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            transportResponse = (TransportResponse) ParcelReader.readParcelable(parcel, header, TransportResponse.CREATOR);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ResponseData(transportResponse, first, second);
            }
            // Builds SignRequestParams. The layout is the same as case 5 except that field 5 holds
            // a raw byte array read with readByteArray instead of a list of key handles. That
            // array is passed fourth to the constructor, just as the key handles are in case 5.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                Integer requestId = null;
                byte[] challenge = null;
                Double timeout = null;
                Uri uri = null;
                ArrayList responses = null;
                AccountInfo accountInfo = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            challenge = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 6:
                            responses = ParcelReader.readTypedList(parcel, header, ResponseData.CREATOR);
                            break;
                        case 7:
                            accountInfo = (AccountInfo) ParcelReader.readParcelable(parcel, header, AccountInfo.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignRequestParams(requestId, timeout, uri, challenge, responses, accountInfo, text);
            }
            // Builds PeriodicRequest from fields 1, 2, 3 and 5. No case handles field 4, so a
            // field 4 in the parcel is skipped.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                zze identity = null;
                // The default is Long.MAX_VALUE, not 0, so a parcel without field 1 gives the
                // largest possible long.
                long interval = Long.MAX_VALUE;
                int count = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            interval = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            identity = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PeriodicRequest(interval, count, flag, identity);
            }
            // Builds LocationAvailability. The constructor takes the field 4 int first, then
            // fields 1, 2, 3 and 5, not the wire order 1 to 5.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Defaults used when fields are missing: 1000 for field 4, and 1 for both status
                // fields 1 and 2.
                int availabilityCode = 1000;
                long elapsedTime = 0;
                IntervalRange[] ranges = null;
                int secondStatus = 1;
                int firstStatus = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstStatus = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondStatus = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            elapsedTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            availabilityCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            // The array elements are built by IntervalRange.CREATOR. An absent
                            // field 5 leaves ranges null, not an empty array.
                            ranges = (IntervalRange[]) ParcelReader.readTypedArray(parcel, header, IntervalRange.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 6 has no place in the result, since the constructor receives only five
                // values.
                return new LocationAvailability(availabilityCode, firstStatus, secondStatus, elapsedTime, ranges);
            }
            // Builds ProviderRequest from a boolean in field 1 and a nested zze in field 2. Both
            // default to false and null when absent.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                zze identity = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            identity = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ProviderRequest(flag, identity);
            }
            // Builds LocationRequest from up to fourteen optional fields. No case handles ids 4
            // and 14, so they are skipped. Each local starts at the default the object gets when
            // its field is absent; for example, a parcel holding only field 1 = 100 gives priority
            // 100, interval 3600000 and minInterval 600000.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                // A fresh WorkSource is the default, so the result has a non-null work source
                // whenever field 16 is absent.
                WorkSource workSource = new WorkSource();
                int maxUpdates = Integer.MAX_VALUE;
                // maxAge defaults to -1, while duration and expiration default to Long.MAX_VALUE
                // and maxUpdates to Integer.MAX_VALUE.
                long maxAge = -1;
                long duration = Long.MAX_VALUE;
                long expiration = Long.MAX_VALUE;
                float minDistance = 0.0f;
                long maxDelay = 0;
                long minInterval = 600000;
                boolean waitForAccuracy = false;
                int granularity = 0;
                int throttling = 0;
                boolean bypass = false;
                zze identity = null;
                long interval = 3600000;
                int priority = 102;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            priority = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            interval = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            minInterval = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            expiration = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            maxUpdates = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            minDistance = ParcelReader.readFloat(header, parcel);
                            break;
                        case 8:
                            maxDelay = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            waitForAccuracy = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            duration = ParcelReader.readLong(header, parcel);
                            break;
                        case 11:
                            maxAge = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            granularity = ParcelReader.readInt(header, parcel);
                            break;
                        case 13:
                            throttling = ParcelReader.readInt(header, parcel);
                            break;
                        case 15:
                            bypass = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            identity = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order differs from the field ids. maxDelay (field 8) comes before
                // expiration (field 5) and duration (field 10), and maxUpdates (field 6) comes
                // after them.
                return new LocationRequest(priority, interval, minInterval, maxDelay, expiration, duration, maxUpdates, minDistance, waitForAccuracy, maxAge, granularity, throttling, bypass, workSource, identity);
            }
            // Builds LocationResult from a single field. It uses an if instead of a switch because
            // only id 1 matters, and every other id is skipped.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                // The list starts as the static LocationResult.b and is replaced only when field 1
                // is present, so a parcel without field 1 passes that static list to the
                // constructor.
                List<Location> list = LocationResult.b;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // A later field 1 replaces an earlier one completely; the lists are not
                        // merged.
                        list = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationResult(list);
            }
            // Builds RequestSettings from a typed list of LocationRequest in field 1 and two
            // booleans in fields 2 and 3. The list elements use LocationRequest.CREATOR, so each
            // one is decoded by its own header and field loop.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                ArrayList requests = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requests = ParcelReader.readTypedList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RequestSettings(requests, firstFlag, secondFlag);
            }
            // Builds SettingsResultPayload from a nested Status in field 1 and a nested
            // SettingsFlags in field 2. Either one is null when its field is absent.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                SettingsFlags settingsFlags = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            settingsFlags = (SettingsFlags) ParcelReader.readParcelable(parcel, header, SettingsFlags.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SettingsResultPayload(status, settingsFlags);
            }
            // Builds SettingsFlags from six booleans in fields 1 to 6, each false by default. They
            // are passed in id order, so flag1 is field 1.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag1 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            flag2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            flag3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            flag5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            flag6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SettingsFlags(flag1, flag2, flag3, flag4, flag5, flag6);
            }
            // Builds IntervalRange. Fields 1 and 2 are ints that default to 1, and fields 3 and 4
            // are longs that default to -1. The constructor order matches the field ids.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                int secondValue = 1;
                int firstValue = 1;
                long start = -1;
                long stop = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            start = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            stop = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntervalRange(firstValue, secondValue, start, stop);
            }
            // Builds ClusterList. The constructor takes the field 2 count before the field 1 list
            // of ClusterParams. The count is read on its own and is not checked against the list
            // size.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                int count = 0;
                ArrayList params = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            params = ParcelReader.readTypedList(parcel, header, ClusterParams.CREATOR);
                            break;
                        case 2:
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClusterList(count, params);
            }
            // Builds ClusterParams from four ints in fields 1 to 4, each 0 by default, passed in
            // id order.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                int value4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            value2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            value3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            value4 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClusterParams(value1, value2, value3, value4);
            }
            // Builds PollRequest from fields 1 to 9. The constructor takes them in strict id
            // order, even though the locals are declared in another order. Unlike case 11, the
            // work source here defaults to null.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean firstFlag = false;
                long firstTime = 0;
                long secondTime = 0;
                boolean secondFlag = false;
                String lastText = null;
                String middleText = null;
                int[] values = null;
                String firstText = null;
                WorkSource workSource = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            // The int array is read as one field. When field 5 is absent, values
                            // stays null.
                            values = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 6:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            middleText = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            secondTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            lastText = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PollRequest(firstTime, firstFlag, workSource, firstText, values, secondFlag, middleText, secondTime, lastText);
            }
            // Builds VersionInfo from two ints in fields 1 and 2. Both default to 0, so an empty
            // object gives 0 and 0.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                int major = 0;
                int minor = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            major = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            minor = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new VersionInfo(major, minor);
            }
            // Builds ScopeList. Field 1 is a list of VersionInfo and field 3 a list of
            // ClientIdentity, and they are passed with the strings from fields 2 and 4 in id
            // order.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                String secondText = null;
                ArrayList entries = null;
                ArrayList versions = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versions = ParcelReader.readTypedList(parcel, header, VersionInfo.CREATOR);
                            break;
                        case 2:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            entries = ParcelReader.readTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 4:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ScopeList(versions, firstText, entries, secondText);
            }
            // Builds WorkRequest. Field 8 is not handled and is skipped. In the constructor call
            // the field 7 int comes before the field 6 work source.
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                // As in case 11, a fresh WorkSource is the default, and priority defaults to 102.
                WorkSource workSource = new WorkSource();
                long interval = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                boolean flag = false;
                int priority = 102;
                int extraValue = 0;
                zze identity = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            interval = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            priority = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            duration = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            extraValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            identity = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new WorkRequest(interval, count, priority, duration, flag, extraValue, workSource, identity);
            }
            // Builds SensorParams. Fields 2 and 3 are skipped, and field 1 is decoded by hand
            // instead of with a ParcelReader array helper.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                float[] values = null;
                byte fieldFlags = 0;
                long timestamp = 0;
                float heading = 0.0f;
                float headingError = 0.0f;
                float extraValue = 0.0f;
                float extraError = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The field's payload length is read first, and the payload starts at
                            // the current position.
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            // A payload length of 0 gives null without reading. Otherwise
                            // Parcel.createFloatArray reads the array from the payload.
                            values = size == 0 ? null : parcel.createFloatArray();
                            // The cursor is set to exactly start plus size, so the next header is
                            // read from the right place however many bytes createFloatArray used.
                            // For example, a payload that starts at 100 with size 24 leaves the
                            // cursor at 124.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        case 4:
                            heading = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            headingError = ParcelReader.readFloat(header, parcel);
                            break;
                        case 6:
                            timestamp = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            // This is the only field in the class read as a single byte. It
                            // defaults to 0 when absent.
                            fieldFlags = ParcelReader.readByte(header, parcel);
                            break;
                        case 8:
                            extraValue = ParcelReader.readFloat(header, parcel);
                            break;
                        case 9:
                            extraError = ParcelReader.readFloat(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SensorParams(values, heading, headingError, timestamp, fieldFlags, extraValue, extraError);
            }
            // Builds TimeFlag from only two fields, a long in field 2 and a boolean in field 6.
            // All other ids, 1 and 3 to 5 included, are skipped.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                long time = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TimeFlag(time, flag);
            }
            // Builds NamedList. The constructor receives the field 4 string, then the field 2 int,
            // then the field 1 list of zzek, which is the reverse of wire order. Field 3 is
            // skipped.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                int number = 0;
                String name = null;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            items = ParcelReader.readTypedList(parcel, header, zzek.CREATOR);
                            break;
                        case 2:
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new NamedList(name, number, items);
            }
            // Builds CameraPosition from a nested LatLng in field 2 and three floats in fields 3
            // to 5, passed in id order. An absent LatLng reaches the constructor as null.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                float tilt = 0.0f;
                float bearing = 0.0f;
                float zoom = 0.0f;
                LatLng latLng = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            zoom = ParcelReader.readFloat(header, parcel);
                            break;
                        case 4:
                            tilt = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            bearing = ParcelReader.readFloat(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CameraPosition(latLng, zoom, tilt, bearing);
            }
            // Builds Transform from fields 2 to 6 in id order. Field 6 is a nested BinderHolder,
            // built by its own creator.
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                float width = 0.0f;
                int firstColor = 0;
                int secondColor = 0;
                boolean flag = false;
                BinderHolder binderHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            width = ParcelReader.readFloat(header, parcel);
                            break;
                        case 3:
                            firstColor = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            secondColor = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            binderHolder = (BinderHolder) ParcelReader.readParcelable(parcel, header, BinderHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Transform(width, firstColor, secondColor, flag, binderHolder);
            }
            // Builds WeightedPoint2 from a nested Transform in field 2 and a double weight in
            // field 3.
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                double weight = 0.0d;
                Transform transform = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Transform.CREATOR decodes the nested object. Case 27 builds the same
                            // class from the same field layout.
                            transform = (Transform) ParcelReader.readParcelable(parcel, header, Transform.CREATOR);
                            break;
                        case 3:
                            weight = ParcelReader.readDouble(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new WeightedPoint2(transform, weight);
            }
            // Used for every type number outside 0 to 28. It builds RawBlob from int fields 2 and
            // 3 and a byte array in field 4, and the constructor takes the array first.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                int width = 0;
                byte[] data = null;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            width = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            height = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            data = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RawBlob(data, width, height);
            }
        }
    }

    /**
     * Returns an empty array of the class that createFromParcel builds for the same type number;
     * case 3 returns a TransportParser array. A negative size makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new CodedEnum[size];
            case 1:
                return new AccountInfo[size];
            case 2:
                return new TransportResponse[size];
            case 3:
                return new TransportParser[size];
            case 4:
                return new KeyHandleInfo[size];
            case 5:
                return new RegisterRequestParams[size];
            case 6:
                return new ResponseData[size];
            case 7:
                return new SignRequestParams[size];
            case 8:
                return new PeriodicRequest[size];
            case 9:
                return new LocationAvailability[size];
            case 10:
                return new ProviderRequest[size];
            case 11:
                return new LocationRequest[size];
            case 12:
                return new LocationResult[size];
            case 13:
                return new RequestSettings[size];
            case 14:
                return new SettingsResultPayload[size];
            case 15:
                return new SettingsFlags[size];
            case 16:
                return new IntervalRange[size];
            case 17:
                return new ClusterList[size];
            case 18:
                return new ClusterParams[size];
            case 19:
                return new PollRequest[size];
            case 20:
                return new VersionInfo[size];
            case 21:
                return new ScopeList[size];
            case 22:
                return new WorkRequest[size];
            case 23:
                return new SensorParams[size];
            case 24:
                return new TimeFlag[size];
            case 25:
                return new NamedList[size];
            case 26:
                return new CameraPosition[size];
            case 27:
                return new Transform[size];
            case 28:
                return new WeightedPoint2[size];
            // Matches the default branch of createFromParcel, so any type number outside 0 to 28
            // gets a RawBlob array.
            default:
                return new RawBlob[size];
        }
    }
}
