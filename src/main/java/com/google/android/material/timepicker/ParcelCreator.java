/*
 * Rebuilds objects from Android Parcel data and allocates their arrays, with typeId deciding, in
 * both createFromParcel and newArray, which of 26 types (ids 0 to 25) is produced and EmptyConfig
 * covering every other id. Most branches read a tagged object: they fetch its end position, loop
 * over field headers, dispatch on the field number, hand unhandled numbers to skipField, call
 * finishObject, and only then pass the collected values to the target constructor. Nested values
 * come from other types' CREATOR fields through ParcelReader, and several of those types are also
 * built by branches here. Branches 24 and 25 read untagged values in a fixed order. Branch 0
 * leaves all reading to the ParcelHolder constructor.
 */
package com.google.android.material.timepicker;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

import java.util.ArrayList;

import app.support.BundleHolder;

import records.BooleanFlagged;
import records.ContactInfo;
import records.EmptyPayload;
import records.ExpiringCredential;
import records.ExtendedRecord;
import records.FlagRecord;
import records.NamedStringPair;
import records.ProviderInfo;
import records.SingleStringHolder;
import records.SingleStringRecord;
import records.StringOnlyRecord;
import records.StringPair;
import records.StringTriple;
import records.TimestampedToken;

import profiles.CompoundRecord;
import profiles.EntryRecord;
import profiles.GroupRecord;
import profiles.ListPairRecord;
import profiles.NamedFlagRecord;
import profiles.SignInInfo;
import profiles.TimestampPair;
import profiles.UserProfile;

import app.capture.ScreenStep;

import scansettings.ConfigBuilder;
import scansettings.ConfigSnapshot;
import scansettings.EmptyConfig;
import scansettings.Settings;
import scansettings.SettingsBuilder;

import app.safeparcel.ParcelReader;

/** Creator shared by several parcelable types; typeId selects which one is read or allocated. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both methods on every call. The two switches must
     * map each id to the same class, so an id added to one needs the same class in the other.
     */
    public final int typeId;

    /**
     * Accepts any int without a range check, so an id outside 0 to 25 is only noticed through
     * EmptyConfig results.
     */
    public ParcelCreator(int i) {
        this.typeId = i;
    }

    /**
     * Exactly one case runs per call, and it reads one object starting at the current position of
     * in. The layout read comes from typeId, not from anything in the data, so the parcel must
     * have been written for the type this id selects.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Shared by branches 4, 14 and 16, each of which sets it back to zero before reading field
        // values into it.
        long id = 0;
        // Shared by branches 2 and 12. Branch 12 never resets it and relies on this initial null,
        // which holds because a call runs only one branch.
        String type = null;
        switch (this.typeId) {
            case 0:
                // The whole read is delegated to the ParcelHolder constructor. No end position or
                // field loop is used for this id.
                return new ParcelHolder(in);
            case 1:
                // readObjectEnd yields the position where this object's fields stop, and the loop
                // below reads headers until dataPosition reaches it. The same pattern repeats in
                // every tagged branch.
                int end1 = ParcelReader.readObjectEnd(in);
                UserProfile profile = null;
                NamedFlagRecord flag = null;
                ProviderInfo provider = null;
                while (in.dataPosition() < end1) {
                    // Casting the header to char keeps its low 16 bits, which the switch treats as
                    // the field number. The full header is still passed to the reader or to
                    // skipField.
                    int i = in.readInt();
                    switch ((char) i) {
                        case 1:
                            // Each nested object is read through its own type's CREATOR and stays
                            // null when its field is absent.
                            profile = (UserProfile) ParcelReader.readParcelable(in, i, UserProfile.CREATOR);
                            break;
                        case 2:
                            flag = (NamedFlagRecord) ParcelReader.readParcelable(in, i, NamedFlagRecord.CREATOR);
                            break;
                        case 3:
                            provider = (ProviderInfo) ParcelReader.readParcelable(in, i, ProviderInfo.CREATOR);
                            break;
                        default:
                            // Unhandled field numbers are skipped, not rejected, so data carrying
                            // extra fields still reads and the known fields are unaffected.
                            ParcelReader.skipField(i, in);
                            break;
                    }
                }
                // Receives the same end value once the loop stops and runs before the constructor.
                // Every tagged branch pairs readObjectEnd and finishObject this way.
                ParcelReader.finishObject(end1, in);
                return new CompoundRecord(profile, flag, provider);
            case 2:
                int end2 = ParcelReader.readObjectEnd(in);
                String name = null;
                String dataField = null;
                type = null;
                String email = null;
                String provider2 = null;
                String token = null;
                // The primitive field defaults to false when absent, while each String stays null.
                boolean verified = false;
                String message = null;
                while (in.dataPosition() < end2) {
                    int i2 = in.readInt();
                    switch ((char) i2) {
                        case 1:
                            name = ParcelReader.readString(i2, in);
                            break;
                        case 2:
                            dataField = ParcelReader.readString(i2, in);
                            break;
                        case 3:
                            email = ParcelReader.readString(i2, in);
                            break;
                        case 4:
                            provider2 = ParcelReader.readString(i2, in);
                            break;
                        case 5:
                            token = ParcelReader.readString(i2, in);
                            break;
                        case 6:
                            type = ParcelReader.readString(i2, in);
                            break;
                        case 7:
                            verified = ParcelReader.readBoolean(i2, in);
                            break;
                        case 8:
                            message = ParcelReader.readString(i2, in);
                            break;
                        default:
                            ParcelReader.skipField(i2, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end2, in);
                // Argument order differs from field numbers: token (field 5) goes third, provider2
                // (field 4) fourth and email (field 3) fifth. Changing this line without that
                // mapping silently swaps values.
                return new SignInInfo(name, dataField, token, provider2, email, type, verified, message);
            case 3:
                int end3 = ParcelReader.readObjectEnd(in);
                zzagl metadata = null;
                SignInInfo linkedProfile = null;
                String password = null;
                String phone = null;
                ProviderInfo providerInfo = null;
                String oobRequirement = null;
                // Boxed, so an absent field 8 stays null and can be told apart from a written
                // false.
                Boolean isNewUser = null;
                TimestampPair timestamps = null;
                ArrayList linkedProviders = null;
                boolean isAnonymous = false;
                ArrayList accessTokens = null;
                ListPairRecord pairRecord = null;
                ArrayList triples = null;
                while (in.dataPosition() < end3) {
                    int i3 = in.readInt();
                    // Field numbers 8, 9, 10, 12 and 13 appear as the char literals '\b', '\t',
                    // '\n', '\f' and '\r', which have exactly those values. Field 11 is written as
                    // a plain number.
                    switch ((char) i3) {
                        case 1:
                            metadata = (zzagl) ParcelReader.readParcelable(in, i3, zzagl.CREATOR);
                            break;
                        case 2:
                            linkedProfile = (SignInInfo) ParcelReader.readParcelable(in, i3, SignInInfo.CREATOR);
                            break;
                        case 3:
                            password = ParcelReader.readString(i3, in);
                            break;
                        case 4:
                            phone = ParcelReader.readString(i3, in);
                            break;
                        case 5:
                            // Field 5 is a list built with the same SignInInfo.CREATOR that reads
                            // the single SignInInfo in field 2.
                            linkedProviders = ParcelReader.readParcelableList(in, i3, SignInInfo.CREATOR);
                            break;
                        case 6:
                            // Field 6 holds plain strings rather than parcelables.
                            accessTokens = ParcelReader.readStringList(i3, in);
                            break;
                        case 7:
                            oobRequirement = ParcelReader.readString(i3, in);
                            break;
                        case '\b':
                            isNewUser = ParcelReader.readBooleanObject(i3, in);
                            break;
                        case '\t':
                            timestamps = (TimestampPair) ParcelReader.readParcelable(in, i3, TimestampPair.CREATOR);
                            break;
                        case '\n':
                            isAnonymous = ParcelReader.readBoolean(i3, in);
                            break;
                        case 11:
                            providerInfo = (ProviderInfo) ParcelReader.readParcelable(in, i3, ProviderInfo.CREATOR);
                            break;
                        case '\f':
                            pairRecord = (ListPairRecord) ParcelReader.readParcelable(in, i3, ListPairRecord.CREATOR);
                            break;
                        case '\r':
                            triples = ParcelReader.readParcelableList(in, i3, StringTriple.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(i3, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end3, in);
                // Arguments follow field numbers 1 to 13 in order. A new field needs a case in the
                // switch and an argument at the matching place here.
                return new UserProfile(metadata, linkedProfile, password, phone, linkedProviders, accessTokens, oobRequirement, isNewUser, timestamps, isAnonymous, providerInfo, pairRecord, triples);
            case 4:
                int end4 = ParcelReader.readObjectEnd(in);
                // Reset even though it is already zero on entry. Fields 1 and 2 fill the two
                // longs.
                id = 0;
                long creationTimestamp = 0;
                while (in.dataPosition() < end4) {
                    int i4 = in.readInt();
                    switch ((char) i4) {
                        case 1:
                            id = ParcelReader.readLong(i4, in);
                            break;
                        case 2:
                            creationTimestamp = ParcelReader.readLong(i4, in);
                            break;
                        default:
                            ParcelReader.skipField(i4, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end4, in);
                // Either long stays 0 when its field is missing, so a stored 0 and an absent field
                // produce the same result.
                return new TimestampPair(id, creationTimestamp);
            case 5:
                int end5 = ParcelReader.readObjectEnd(in);
                ProviderInfo linkedProvider = null;
                ArrayList oAuthProviders = null;
                EntryRecord sessionDetails = null;
                UserProfile profile1 = null;
                ArrayList appPackages = null;
                String dataField2 = null;
                while (in.dataPosition() < end5) {
                    int i5 = in.readInt();
                    switch ((char) i5) {
                        case 1:
                            // Field 1 holds TimestampedToken entries and field 6 holds
                            // ExpiringCredential entries. Branches 6 and 7 use the same two
                            // element types, and branches 14 and 16 build those types.
                            oAuthProviders = ParcelReader.readParcelableList(in, i5, TimestampedToken.CREATOR);
                            break;
                        case 2:
                            sessionDetails = (EntryRecord) ParcelReader.readParcelable(in, i5, EntryRecord.CREATOR);
                            break;
                        case 3:
                            dataField2 = ParcelReader.readString(i5, in);
                            break;
                        case 4:
                            linkedProvider = (ProviderInfo) ParcelReader.readParcelable(in, i5, ProviderInfo.CREATOR);
                            break;
                        case 5:
                            profile1 = (UserProfile) ParcelReader.readParcelable(in, i5, UserProfile.CREATOR);
                            break;
                        case 6:
                            appPackages = ParcelReader.readParcelableList(in, i5, ExpiringCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(i5, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end5, in);
                // Arguments follow field numbers 1 to 6 in order.
                return new GroupRecord(oAuthProviders, sessionDetails, dataField2, linkedProvider, profile1, appPackages);
            case 6:
                int end6 = ParcelReader.readObjectEnd(in);
                String userName = null;
                String rootDomain = null;
                ArrayList domains = null;
                ArrayList exceptions = null;
                UserProfile hosts = null;
                while (in.dataPosition() < end6) {
                    int i6 = in.readInt();
                    switch ((char) i6) {
                        case 1:
                            userName = ParcelReader.readString(i6, in);
                            break;
                        case 2:
                            rootDomain = ParcelReader.readString(i6, in);
                            break;
                        case 3:
                            // Both lists and the nested UserProfile stay null when absent. Nothing
                            // here replaces a missing list with an empty one.
                            domains = ParcelReader.readParcelableList(in, i6, TimestampedToken.CREATOR);
                            break;
                        case 4:
                            exceptions = ParcelReader.readParcelableList(in, i6, ExpiringCredential.CREATOR);
                            break;
                        case 5:
                            hosts = (UserProfile) ParcelReader.readParcelable(in, i6, UserProfile.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(i6, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end6, in);
                // Arguments follow field numbers 1 to 5.
                return new EntryRecord(userName, rootDomain, domains, exceptions, hosts);
            case 7:
                int end7 = ParcelReader.readObjectEnd(in);
                ArrayList list = null;
                ArrayList list1 = null;
                while (in.dataPosition() < end7) {
                    int i7 = in.readInt();
                    switch ((char) i7) {
                        case 1:
                            list = ParcelReader.readParcelableList(in, i7, TimestampedToken.CREATOR);
                            break;
                        case 2:
                            // Field 2 uses the ExpiringCredential element type, and field 1 uses
                            // TimestampedToken, matching the list pair in branch 6.
                            list1 = ParcelReader.readParcelableList(in, i7, ExpiringCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(i7, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end7, in);
                return new ListPairRecord(list, list1);
            case 8:
                int end8 = ParcelReader.readObjectEnd(in);
                String category = null;
                String displayLabel = null;
                boolean isPinned = false;
                while (in.dataPosition() < end8) {
                    int i8 = in.readInt();
                    switch ((char) i8) {
                        case 1:
                            category = ParcelReader.readString(i8, in);
                            break;
                        case 2:
                            displayLabel = ParcelReader.readString(i8, in);
                            break;
                        case 3:
                            isPinned = ParcelReader.readBoolean(i8, in);
                            break;
                        default:
                            ParcelReader.skipField(i8, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end8, in);
                // Arguments follow fields 1 to 3, and the boolean is false when field 3 is absent.
                return new NamedFlagRecord(category, displayLabel, isPinned);
            case 9:
                int end9 = ParcelReader.readObjectEnd(in);
                String domain = null;
                String subject = null;
                String param = null;
                String organization = null;
                String schemeVal = null;
                String protocol = null;
                String notifyEmail = null;
                String extras = null;
                boolean includeSubdomains = false;
                boolean enforceCheck = false;
                // Stays 0 when field 9 is absent. Otherwise readIntValue supplies it.
                int portNum = 0;
                while (in.dataPosition() < end9) {
                    int i9 = in.readInt();
                    // Fields 1 to 11 map one for one, with 8, 9 and 10 written as '\b', '\t' and
                    // '\n'.
                    switch ((char) i9) {
                        case 1:
                            domain = ParcelReader.readString(i9, in);
                            break;
                        case 2:
                            subject = ParcelReader.readString(i9, in);
                            break;
                        case 3:
                            param = ParcelReader.readString(i9, in);
                            break;
                        case 4:
                            organization = ParcelReader.readString(i9, in);
                            break;
                        case 5:
                            includeSubdomains = ParcelReader.readBoolean(i9, in);
                            break;
                        case 6:
                            schemeVal = ParcelReader.readString(i9, in);
                            break;
                        case 7:
                            enforceCheck = ParcelReader.readBoolean(i9, in);
                            break;
                        case '\b':
                            protocol = ParcelReader.readString(i9, in);
                            break;
                        case '\t':
                            portNum = ParcelReader.readIntValue(i9, in);
                            break;
                        case '\n':
                            notifyEmail = ParcelReader.readString(i9, in);
                            break;
                        case 11:
                            extras = ParcelReader.readString(i9, in);
                            break;
                        default:
                            ParcelReader.skipField(i9, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end9, in);
                // Arguments follow field numbers 1 to 11 in order, mixing strings with two
                // booleans (fields 5 and 7) and one int (field 9).
                return new ExtendedRecord(domain, subject, param, organization, includeSubdomains, schemeVal, enforceCheck, protocol, portNum, notifyEmail, extras);
            case 10:
                int end10 = ParcelReader.readObjectEnd(in);
                String value = null;
                while (in.dataPosition() < end10) {
                    int i10 = in.readInt();
                    // A single-field object tests the number with an if instead of a switch. Every
                    // other number, 0 included, is skipped.
                    if ((char) i10 == 1) {
                        value = ParcelReader.readString(i10, in);
                    } else {
                        ParcelReader.skipField(i10, in);
                    }
                }
                ParcelReader.finishObject(end10, in);
                return new StringOnlyRecord(value);
            case 11:
                int end11 = ParcelReader.readObjectEnd(in);
                String label = null;
                String content = null;
                while (in.dataPosition() < end11) {
                    int i11 = in.readInt();
                    switch ((char) i11) {
                        case 1:
                            label = ParcelReader.readString(i11, in);
                            break;
                        case 2:
                            content = ParcelReader.readString(i11, in);
                            break;
                        default:
                            ParcelReader.skipField(i11, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end11, in);
                return new StringPair(label, content);
            case 12:
                int end12 = ParcelReader.readObjectEnd(in);
                String detail = null;
                String oper = null;
                while (in.dataPosition() < end12) {
                    int i12 = in.readInt();
                    switch ((char) i12) {
                        case 1:
                            detail = ParcelReader.readString(i12, in);
                            break;
                        case 2:
                            oper = ParcelReader.readString(i12, in);
                            break;
                        case 3:
                            // Writes into the shared type variable, which is null on entry because
                            // only this branch runs in the call. The three strings are passed in
                            // field order 1, 2, 3.
                            type = ParcelReader.readString(i12, in);
                            break;
                        default:
                            ParcelReader.skipField(i12, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end12, in);
                return new StringTriple(detail, oper, type);
            case 13:
                int end13 = ParcelReader.readObjectEnd(in);
                String settingLabel = null;
                String settingValue = null;
                String relativePath = null;
                String parentDir = null;
                boolean absolute = false;
                while (in.dataPosition() < end13) {
                    int i13 = in.readInt();
                    switch ((char) i13) {
                        case 1:
                            settingLabel = ParcelReader.readString(i13, in);
                            break;
                        case 2:
                            settingValue = ParcelReader.readString(i13, in);
                            break;
                        // No case exists for field 3, so a field numbered 3 falls to the default
                        // and is skipped like any unknown one.
                        case 4:
                            relativePath = ParcelReader.readString(i13, in);
                            break;
                        case 5:
                            absolute = ParcelReader.readBoolean(i13, in);
                            break;
                        case 6:
                            parentDir = ParcelReader.readString(i13, in);
                            break;
                        default:
                            ParcelReader.skipField(i13, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end13, in);
                // Order differs from field numbers: relativePath (field 4) goes third, parentDir
                // (field 6) fourth and the boolean absolute (field 5) last.
                return new ContactInfo(settingLabel, settingValue, relativePath, parentDir, absolute);
            case 14:
                int end14 = ParcelReader.readObjectEnd(in);
                // Reuses the shared long for field 3, resetting it first.
                id = 0;
                String caption = null;
                String profileUrl = null;
                String originObj = null;
                while (in.dataPosition() < end14) {
                    int i14 = in.readInt();
                    switch ((char) i14) {
                        case 1:
                            caption = ParcelReader.readString(i14, in);
                            break;
                        case 2:
                            profileUrl = ParcelReader.readString(i14, in);
                            break;
                        case 3:
                            id = ParcelReader.readLong(i14, in);
                            break;
                        case 4:
                            originObj = ParcelReader.readString(i14, in);
                            break;
                        default:
                            ParcelReader.skipField(i14, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end14, in);
                // The long from field 3 goes first, ahead of the strings from fields 1, 2 and 4.
                return new TimestampedToken(id, caption, profileUrl, originObj);
            case 15:
                int end15 = ParcelReader.readObjectEnd(in);
                String alias = null;
                while (in.dataPosition() < end15) {
                    int i15 = in.readInt();
                    if ((char) i15 == 1) {
                        alias = ParcelReader.readString(i15, in);
                    } else {
                        ParcelReader.skipField(i15, in);
                    }
                }
                ParcelReader.finishObject(end15, in);
                return new SingleStringHolder(alias);
            case 16:
                int end16 = ParcelReader.readObjectEnd(in);
                String iconUrl = null;
                zzahp artifact = null;
                String linkUrl = null;
                // Reuses the shared long for field 3. The constructor takes fields 1 to 4 in
                // order, with the long in third place.
                id = 0;
                while (in.dataPosition() < end16) {
                    int i16 = in.readInt();
                    switch ((char) i16) {
                        case 1:
                            iconUrl = ParcelReader.readString(i16, in);
                            break;
                        case 2:
                            linkUrl = ParcelReader.readString(i16, in);
                            break;
                        case 3:
                            id = ParcelReader.readLong(i16, in);
                            break;
                        case 4:
                            artifact = (zzahp) ParcelReader.readParcelable(in, i16, zzahp.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(i16, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end16, in);
                // The nested zzahp from field 4 stays null when absent, and the long stays 0.
                return new ExpiringCredential(iconUrl, linkUrl, id, artifact);
            case 17:
                int end17 = ParcelReader.readObjectEnd(in);
                String tag = null;
                String info = null;
                while (in.dataPosition() < end17) {
                    int i17 = in.readInt();
                    switch ((char) i17) {
                        case 1:
                            tag = ParcelReader.readString(i17, in);
                            break;
                        case 2:
                            info = ParcelReader.readString(i17, in);
                            break;
                        default:
                            ParcelReader.skipField(i17, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end17, in);
                return new NamedStringPair(tag, info);
            case 18:
                int end18 = ParcelReader.readObjectEnd(in);
                String tags = null;
                String theme = null;
                boolean isActive = false;
                boolean isFavorite = false;
                while (in.dataPosition() < end18) {
                    int i18 = in.readInt();
                    // No case handles field 1, so a field numbered 1 is skipped and only fields 2
                    // to 5 reach the constructor.
                    switch ((char) i18) {
                        case 2:
                            tags = ParcelReader.readString(i18, in);
                            break;
                        case 3:
                            theme = ParcelReader.readString(i18, in);
                            break;
                        case 4:
                            isActive = ParcelReader.readBoolean(i18, in);
                            break;
                        case 5:
                            isFavorite = ParcelReader.readBoolean(i18, in);
                            break;
                        default:
                            ParcelReader.skipField(i18, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end18, in);
                return new BooleanFlagged(tags, theme, isActive, isFavorite);
            case 19:
                int end19 = ParcelReader.readObjectEnd(in);
                while (in.dataPosition() < end19) {
                    // Every field is skipped and nothing reaches EmptyPayload. The loop still
                    // walks to the end position before finishObject, just as the other branches
                    // do.
                    ParcelReader.skipField(in.readInt(), in);
                }
                ParcelReader.finishObject(end19, in);
                return new EmptyPayload();
            case 20:
                int end20 = ParcelReader.readObjectEnd(in);
                zzahr info2 = null;
                String tag2 = null;
                String origin = null;
                String target = null;
                String prop = null;
                String value2 = null;
                String value3 = null;
                while (in.dataPosition() < end20) {
                    int i19 = in.readInt();
                    switch ((char) i19) {
                        case 1:
                            tag2 = ParcelReader.readString(i19, in);
                            break;
                        case 2:
                            origin = ParcelReader.readString(i19, in);
                            break;
                        case 3:
                            target = ParcelReader.readString(i19, in);
                            break;
                        case 4:
                            info2 = (zzahr) ParcelReader.readParcelable(in, i19, zzahr.CREATOR);
                            break;
                        case 5:
                            prop = ParcelReader.readString(i19, in);
                            break;
                        case 6:
                            value2 = ParcelReader.readString(i19, in);
                            break;
                        case 7:
                            value3 = ParcelReader.readString(i19, in);
                            break;
                        default:
                            ParcelReader.skipField(i19, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end20, in);
                // Arguments follow field numbers 1 to 7. The nested zzahr from field 4 is passed
                // fourth.
                return new ProviderInfo(tag2, origin, target, info2, prop, value2, value3);
            case 21:
                int end21 = ParcelReader.readObjectEnd(in);
                String appPath = null;
                String desc = null;
                String origin2 = null;
                String target2 = null;
                boolean isWarning = false;
                while (in.dataPosition() < end21) {
                    int i20 = in.readInt();
                    switch ((char) i20) {
                        case 1:
                            appPath = ParcelReader.readString(i20, in);
                            break;
                        case 2:
                            desc = ParcelReader.readString(i20, in);
                            break;
                        case 3:
                            origin2 = ParcelReader.readString(i20, in);
                            break;
                        case 4:
                            target2 = ParcelReader.readString(i20, in);
                            break;
                        case 5:
                            isWarning = ParcelReader.readBoolean(i20, in);
                            break;
                        default:
                            ParcelReader.skipField(i20, in);
                            break;
                    }
                }
                ParcelReader.finishObject(end21, in);
                // Fields 1 to 5 in order, with the boolean from field 5 last.
                return new FlagRecord(appPath, desc, origin2, target2, isWarning);
            case 22:
                // Holds the end position from readObjectEnd and plays the same role as the end
                // variables in the other branches.
                int length = ParcelReader.readObjectEnd(in);
                String label2 = null;
                while (in.dataPosition() < length) {
                    int i21 = in.readInt();
                    if ((char) i21 == 1) {
                        label2 = ParcelReader.readString(i21, in);
                    } else {
                        ParcelReader.skipField(i21, in);
                    }
                }
                ParcelReader.finishObject(length, in);
                return new SingleStringRecord(label2);
            case 23:
                int length2 = ParcelReader.readObjectEnd(in);
                Bundle infos = null;
                while (in.dataPosition() < length2) {
                    int i22 = in.readInt();
                    // Only field 2 is read, as a Bundle. Field 1 and all other numbers are
                    // skipped, so infos stays null when field 2 is missing.
                    if ((char) i22 == 2) {
                        infos = ParcelReader.readBundle(i22, in);
                    } else {
                        ParcelReader.skipField(i22, in);
                    }
                }
                ParcelReader.finishObject(length2, in);
                return new BundleHolder(infos);
            case 24:
                // Unlike the branches above, this reads an untagged sequence with no end position
                // or skipping. Each read must match the order and types used when the parcel was
                // written, and one extra or missing read shifts every later value.
                SettingsBuilder builder = new SettingsBuilder();
                builder.scanEqualClass = in.readInt();
                // Booleans are stored as strings. Boolean.parseBoolean returns true only for
                // "true" in any letter case, so null, "yes" or "1" all become false.
                builder.showFaceFrame = Boolean.parseBoolean(in.readString());
                builder.doContinue = Boolean.parseBoolean(in.readString());
                builder.drawFaceCircle = Boolean.parseBoolean(in.readString());
                builder.keepFaceTracking = Boolean.parseBoolean(in.readString());
                // readSerializable's result is cast to Class. A null stays null, while an object
                // of another class throws ClassCastException here.
                builder.scanFrameStartClass = (Class) in.readSerializable();
                builder.faceCircleScaleX = in.readFloat();
                builder.faceCircleScaleY = in.readFloat();
                // Any SettingsBuilder field not assigned above keeps the value set when the
                // builder was created.
                return new Settings(builder);
            case 25:
                // The leading int and the next two strings are read only to advance past them, and
                // their values are dropped. Removing these reads would shift every later field.
                in.readInt();
                Boolean.parseBoolean(in.readString());
                Boolean.parseBoolean(in.readString());
                ConfigBuilder configBuilder = new ConfigBuilder();
                configBuilder.doStartScan = Boolean.parseBoolean(in.readString());
                configBuilder.scanEqualClass = Boolean.parseBoolean(in.readString());
                configBuilder.startActivityClass = (Class) in.readSerializable();
                int readInt = in.readInt();
                // Only a positive value replaces signChannelId. For example, 7 sets it to 7, while
                // 0 or -1 leaves the builder's own value.
                if (readInt > 0) {
                    configBuilder.signChannelId = readInt;
                }
                configBuilder.doLogSteps = Boolean.parseBoolean(in.readString());
                configBuilder.doPostFb = (Class) in.readSerializable();
                configBuilder.drawFaceFrame = Boolean.parseBoolean(in.readString());
                configBuilder.label = in.readString();
                int num = in.readInt();
                // Rejects a negative count, or one larger than the remaining bytes can hold at 4
                // bytes per int, before any array is allocated. With 40 bytes left, 10 passes and
                // 11 throws BadParcelableException.
                if (num < 0 || num > in.dataAvail() / 4) {
                    throw new BadParcelableException("Invalid step count: " + num);
                }
                int[] values = new int[num];
                // Android's Parcel.readIntArray reads its own length first and requires it to
                // equal values.length, so the step list must be written with that length as well
                // as the count read above.
                in.readIntArray(values);
                // values() lists the constants in declaration order, so each stored int is used as
                // an index into that array.
                ScreenStep[] allSteps = ScreenStep.values();
                ScreenStep[] scanSteps = new ScreenStep[num];
                for (int i23 = 0; i23 < num; i23++) {
                    int ordinal = values[i23];
                    // Each index must lie in 0 to allSteps.length - 1. With three constants, 2
                    // maps to the last one and 3 throws.
                    if (ordinal < 0 || ordinal >= allSteps.length) {
                        throw new BadParcelableException("Invalid step index: " + ordinal);
                    }
                    scanSteps[i23] = allSteps[ordinal];
                }
                // Steps keep the order they were read in, and duplicates are kept as they are.
                configBuilder.skipScanSteps = scanSteps;
                return new ConfigSnapshot(configBuilder);
        }
        // Reached only when typeId is outside 0 to 25, since every listed case returns. Nothing is
        // read from in, so its position is unchanged.
        return new EmptyConfig();
    }

    /**
     * Allocates an array whose element class matches what createFromParcel builds for the same id.
     * size goes straight into the array creation, so a negative value throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must map ids to the same classes as createFromParcel. A mismatch would give arrays whose
        // element type differs from the objects read for them.
        switch (this.typeId) {
            case 0:
                return new ParcelHolder[size];
            case 1:
                return new CompoundRecord[size];
            case 2:
                return new SignInInfo[size];
            case 3:
                return new UserProfile[size];
            case 4:
                return new TimestampPair[size];
            case 5:
                return new GroupRecord[size];
            case 6:
                return new EntryRecord[size];
            case 7:
                return new ListPairRecord[size];
            case 8:
                return new NamedFlagRecord[size];
            case 9:
                return new ExtendedRecord[size];
            case 10:
                return new StringOnlyRecord[size];
            case 11:
                return new StringPair[size];
            case 12:
                return new StringTriple[size];
            case 13:
                return new ContactInfo[size];
            case 14:
                return new TimestampedToken[size];
            case 15:
                return new SingleStringHolder[size];
            case 16:
                return new ExpiringCredential[size];
            case 17:
                return new NamedStringPair[size];
            case 18:
                return new BooleanFlagged[size];
            case 19:
                return new EmptyPayload[size];
            case 20:
                return new ProviderInfo[size];
            case 21:
                return new FlagRecord[size];
            case 22:
                return new SingleStringRecord[size];
            case 23:
                return new BundleHolder[size];
            case 24:
                return new Settings[size];
            case 25:
                return new ConfigSnapshot[size];
            default:
                // Same fallback as createFromParcel, for any id outside 0 to 25.
                return new EmptyConfig[size];
        }
    }
}
