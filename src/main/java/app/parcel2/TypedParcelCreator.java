/*
 * Turns a Parcel back into one of many value types, choosing the type by the integer kind fixed
 * when the creator is built. Most kinds share one pattern: read a header whose result is the end
 * position of the object's fields, then loop over tagged fields, dispatching on the field id in
 * the low 16 bits of each tag and passing unlisted ids to skipUnknownField, and finally hand that
 * end position back to ParcelReader before calling the target constructor. Other kinds read a
 * single bare string or int and map it to a constant through a parse or lookup whose checked
 * failure is rethrown unchecked. newArray uses the same kind numbers, so its switch and the one in
 * createFromParcel must stay in step.
 */
package app.parcel2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.safeparcel.ParcelReader;

/** Shared creator for the parcelable types of this package; {@link #kind} selects the type. */
public final class TypedParcelCreator implements Parcelable.Creator {
  /**
   * Selects which type createFromParcel builds and newArray allocates; values 0 to 28 each have
   * their own branch, and every other value, negatives included, falls to the NameRecord branch.
   */
  public final int kind;

  /**
   * No range check is made here, so an unexpected number gives a creator for NameRecord rather
   * than failing at construction.
   */
  public TypedParcelCreator(int i) {
    kind = i;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // Every case below ends in a return or a throw, so control reaches the code after this switch
    // only when kind lies outside 0 to 28.
    switch (kind) {
      case 0:
        // The returned value is a parcel position; the loop reads fields while dataPosition is
        // below it, so it bounds this object's fields inside the parcel.
        int headerEnd = ParcelReader.readHeader(parcel);
        String field2 = null;
        Integer field3 = null;
        // Field order in the parcel does not matter: each tag is dispatched as it comes, and a
        // repeated id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < headerEnd) {
          // The whole tag int is kept and handed to the ParcelReader calls along with the parcel,
          // not just the id taken from it.
          int fieldHeader = parcel.readInt();
          // Casting to char keeps only the low 16 bits, which serve as the field id; for example
          // (char) 0x00080002 is 2, so such a tag dispatches to case 2.
          switch ((char) fieldHeader) {
            case 2:
              field2 = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 3:
              field3 = ParcelReader.readInteger(fieldHeader, parcel);
              continue;
            default:
              // Ids with no case go to skipUnknownField with their tag instead of ending the loop;
              // the loop then continues from whatever position that call leaves.
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        // Called only after the loop has reached headerEnd, with the same end value readHeader
        // returned; every header-based branch pairs these two calls the same way.
        ParcelReader.finishHeader(headerEnd, parcel);
        // Fields absent from the parcel stay null, so StatusInfo can receive null for either
        // argument.
        return new StatusInfo(field2, field3);
      case 1:
        headerEnd = ParcelReader.readHeader(parcel);
        byte[] mediaData = null;
        Double normalizedWidth = null;
        String contentType = null;
        ArrayList<Attachment> attachments = null;
        Integer reserved = null;
        LabelPair labels = null;
        String extension = null;
        ExtendedPayload extended = null;
        Long longValue = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              mediaData = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 3:
              normalizedWidth = ParcelReader.readDouble(fieldHeader, parcel);
              continue;
            case 4:
              contentType = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 5:
              // Items are read as a typed list through Attachment.CREATOR, so the element type is
              // fixed by that creator rather than by anything in the tag.
              attachments = ParcelReader.readTypedList(parcel, fieldHeader, Attachment.CREATOR);
              continue;
            case 6:
              reserved = ParcelReader.readInteger(fieldHeader, parcel);
              continue;
            case 7:
              // Nested objects come back from readParcelable and are cast here; the cast relies on
              // LabelPair.CREATOR producing a LabelPair.
              labels = (LabelPair) ParcelReader.readParcelable(parcel, fieldHeader, LabelPair.CREATOR);
              continue;
            case 8:
              extension = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 9:
              // When decoded by kind 14 of this creator, an ExtendedPayload holds ten nested
              // parcelables of its own, so one MediaPayload can pull in a deep object tree.
              extended = (ExtendedPayload) ParcelReader.readParcelable(parcel, fieldHeader, ExtendedPayload.CREATOR);
              continue;
            case 10:
              longValue = ParcelReader.readLongObject(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        // Constructor argument order follows ids 2 to 10, so a new field needs both a case above
        // and a matching slot in this call.
        return new MediaPayload(mediaData, normalizedWidth, contentType, attachments, reserved, labels, extension, extended, longValue);
      case 2:
        headerEnd = ParcelReader.readHeader(parcel);
        String first = null;
        String middle = null;
        String last = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              first = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 3:
              middle = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 4:
              last = ParcelReader.readString(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        // All three strings are optional and default to null; ids 2, 3 and 4 map to first, middle
        // and last in that order.
        return new TextTriple(first, middle, last);
      case 3:
        // Kinds 3, 5, 6, 9 and 11 read one bare string with no header, so these values do not use
        // the tagged-field layout.
        String serialized = parcel.readString();
        try {
          return Token.parse(serialized);
        } catch (MalformedValueException e) {
          // The checked parse failure is wrapped in RuntimeException because createFromParcel
          // cannot declare checked exceptions; the caller finds the original as the cause.
          throw new RuntimeException(e);
        }
      case 4:
        headerEnd = ParcelReader.readHeader(parcel);
        String mimeType = null;
        String label = null;
        String type = null;
        byte[] extra = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              // Id 2 holds the bytes even though extra is the last constructor argument, while ids
              // 3 to 5 fill the first three, so ids and argument positions differ here.
              extra = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 3:
              mimeType = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 4:
              label = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 5:
              type = ParcelReader.readString(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new FileInfo(mimeType, label, type, extra);
      case 5:
        serialized = parcel.readString();
        try {
          // A null string is replaced before matching, so a missing value goes through the same
          // loop and ends in UnknownKeyException unless some NameKind value equals the
          // replacement.
          serialized = serialized != null ? serialized : "";
          // Linear search compares each constant's value field with equals and returns the first
          // match; with no match the exception is thrown and at once wrapped below.
          for (NameKind value : NameKind.values()) {
            if (serialized.equals(value.value)) {
              return value;
            }
          }
          throw new UnknownKeyException(serialized);
        } catch (UnknownKeyException e) {
          throw new RuntimeException(e);
        }
      case 6:
        serialized = parcel.readString();
        try {
          for (StateKind value : StateKind.values()) {
            // Unlike kind 5 there is no null replacement here, so the string read must be non-null
            // for equals to be called on it.
            if (serialized.equals(value.value)) {
              return value;
            }
          }
          throw new UnknownStateException(serialized);
        } catch (UnknownStateException e) {
          throw new RuntimeException(e);
        }
      case 7:
        headerEnd = ParcelReader.readHeader(parcel);
        String displayLabel = null;
        String srLabel = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              displayLabel = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 3:
              srLabel = ParcelReader.readString(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new LabelPair(displayLabel, srLabel);
      case 8:
        headerEnd = ParcelReader.readHeader(parcel);
        // The primitive defaults to false when id 1 is absent, so a missing field and an explicit
        // false give the same FlagHolder.
        boolean primary = false;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              primary = ParcelReader.readBoolean(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new FlagHolder(primary);
      case 9:
        serialized = parcel.readString();
        try {
          // VerificationMode.parse reports an unsupported value with UserVerificationException,
          // whose message includes the requirement string; it is rethrown unchecked like the other
          // parse failures.
          return VerificationMode.parse(serialized);
        } catch (UserVerificationException e) {
          throw new RuntimeException(e);
        }
      case 10:
        headerEnd = ParcelReader.readHeader(parcel);
        ArrayList<RangeInfo> ranges = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              // Each element is decoded by RangeInfo.CREATOR; the list stays null if id 1 never
              // appears.
              ranges = ParcelReader.readTypedList(parcel, fieldHeader, RangeInfo.CREATOR);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new ItemList(ranges);
      case 11:
        serialized = parcel.readString();
        try {
          for (RequestType value : RequestType.values()) {
            if (serialized.equals(value.value)) {
              return value;
            }
          }
          throw new UnknownRequestTypeException(serialized);
        } catch (UnknownRequestTypeException e) {
          throw new RuntimeException(e);
        }
      case 12:
        headerEnd = ParcelReader.readHeader(parcel);
        // Each of the three values defaults to 0 and is passed to RangeInfo as 0 when its id is
        // missing.
        int offset = 0;
        short lengthHint16 = 0;
        short reserved16 = 0;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              offset = ParcelReader.readPrimitiveInt(fieldHeader, parcel);
              continue;
            case 2:
              // Before the raw readInt, checkFixedSize is given the tag and the size 4, so this
              // field is read as one 4-byte int rather than through a typed reader.
              ParcelReader.checkFixedSize(parcel, fieldHeader, 4);
              // The int is narrowed to short, keeping the low 16 bits with sign: 70000 becomes
              // 4464 and 40000 becomes -25536.
              lengthHint16 = (short) parcel.readInt();
              continue;
            case 3:
              ParcelReader.checkFixedSize(parcel, fieldHeader, 4);
              // Same narrowing as id 2; both short fields go through the same 4-byte check and int
              // read.
              reserved16 = (short) parcel.readInt();
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new RangeInfo(offset, lengthHint16, reserved16);
      case 13:
        headerEnd = ParcelReader.readHeader(parcel);
        ItemList itemList = null;
        BytePair bytePair = null;
        ToggleHolder toggleHolder = null;
        FlaggedBytes flaggedBytes = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              // Each of the four parts is read through its own CREATOR; any missing part reaches
              // CompositeRecord as null.
              itemList = (ItemList) ParcelReader.readParcelable(parcel, fieldHeader, ItemList.CREATOR);
              continue;
            case 2:
              bytePair = (BytePair) ParcelReader.readParcelable(parcel, fieldHeader, BytePair.CREATOR);
              continue;
            case 3:
              toggleHolder = (ToggleHolder) ParcelReader.readParcelable(parcel, fieldHeader, ToggleHolder.CREATOR);
              continue;
            case 4:
              flaggedBytes = (FlaggedBytes) ParcelReader.readParcelable(parcel, fieldHeader, FlaggedBytes.CREATOR);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new CompositeRecord(itemList, bytePair, toggleHolder, flaggedBytes);
      case 14:
        headerEnd = ParcelReader.readHeader(parcel);
        NameRecord nameField = null;
        KeyList keyListField = null;
        FlagHolder flagField = null;
        AuxData auxField = null;
        Credential credentialField = null;
        Signature signatureField = null;
        EnabledHolder enabledField = null;
        Schedule scheduleField = null;
        Metadata metadataField = null;
        Extras auxPayloadField = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              nameField = (NameRecord) ParcelReader.readParcelable(parcel, fieldHeader, NameRecord.CREATOR);
              continue;
            case 3:
              keyListField = (KeyList) ParcelReader.readParcelable(parcel, fieldHeader, KeyList.CREATOR);
              continue;
            case 4:
              flagField = (FlagHolder) ParcelReader.readParcelable(parcel, fieldHeader, FlagHolder.CREATOR);
              continue;
            case 5:
              auxField = (AuxData) ParcelReader.readParcelable(parcel, fieldHeader, AuxData.CREATOR);
              continue;
            case 6:
              credentialField = (Credential) ParcelReader.readParcelable(parcel, fieldHeader, Credential.CREATOR);
              continue;
            case 7:
              signatureField = (Signature) ParcelReader.readParcelable(parcel, fieldHeader, Signature.CREATOR);
              continue;
            case 8:
              enabledField = (EnabledHolder) ParcelReader.readParcelable(parcel, fieldHeader, EnabledHolder.CREATOR);
              continue;
            case 9:
              scheduleField = (Schedule) ParcelReader.readParcelable(parcel, fieldHeader, Schedule.CREATOR);
              continue;
            case 10:
              metadataField = (Metadata) ParcelReader.readParcelable(parcel, fieldHeader, Metadata.CREATOR);
              continue;
            case 11:
              auxPayloadField = (Extras) ParcelReader.readParcelable(parcel, fieldHeader, Extras.CREATOR);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        // Arguments follow ids 2 to 11 in order; no id is required, so any subset of them may be
        // null.
        return new ExtendedPayload(
            nameField, keyListField, flagField, auxField, credentialField, signatureField, enabledField, scheduleField, metadataField, auxPayloadField);
      case 15:
        headerEnd = ParcelReader.readHeader(parcel);
        boolean toggleState = false;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              toggleState = ParcelReader.readBoolean(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        // Same single-boolean layout as kinds 8 and 27, differing only in the class constructed.
        return new ToggleHolder(toggleState);
      case 16:
        headerEnd = ParcelReader.readHeader(parcel);
        byte[] f1 = null;
        byte[] f21 = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              f1 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 2:
              f21 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new BytePair(f1, f21);
      case 17:
        headerEnd = ParcelReader.readHeader(parcel);
        boolean f11 = false;
        byte[] f22 = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              f11 = ParcelReader.readBoolean(fieldHeader, parcel);
              continue;
            case 2:
              f22 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new FlaggedBytes(f11, f22);
      case 18:
        headerEnd = ParcelReader.readHeader(parcel);
        byte[] f12 = null;
        byte[] f2 = null;
        byte[] f3 = null;
        byte[] f4 = null;
        byte[] f5 = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              f12 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 3:
              f2 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 4:
              f3 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 5:
              f4 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 6:
              f5 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        // Five byte arrays from ids 2 to 6 are passed on in id order; any absent one is null.
        return new BlockSet(f12, f2, f3, f4, f5);
      case 19:
        headerEnd = ParcelReader.readHeader(parcel);
        byte[] a1 = null;
        byte[] a2 = null;
        byte[] a3 = null;
        String[] a4 = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              a1 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 3:
              a2 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 4:
              a3 = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 5:
              // Id 5 is read as a string array, the only field of ArrayBundle that is not a byte
              // array.
              a4 = ParcelReader.readStringArray(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new ArrayBundle(a1, a2, a3, a4);
      case 20:
        headerEnd = ParcelReader.readHeader(parcel);
        int count = 0;
        int maxCount = 0;
        String resource = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              // Ids 2 and 4 both read ints but land in the first and last constructor arguments,
              // with the string from id 3 between them.
              count = ParcelReader.readPrimitiveInt(fieldHeader, parcel);
              continue;
            case 3:
              resource = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 4:
              maxCount = ParcelReader.readPrimitiveInt(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new CountedLabel(count, resource, maxCount);
      case 21:
        headerEnd = ParcelReader.readHeader(parcel);
        String value1 = null;
        Boolean valueField = null;
        String meta1 = null;
        String meta2 = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              value1 = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 3:
              // readBooleanObject yields a Boolean that stays null when id 3 is absent, so
              // OptionalRecord can tell an absent flag from false, unlike the primitive boolean
              // kinds.
              valueField = ParcelReader.readBooleanObject(fieldHeader, parcel);
              continue;
            case 4:
              meta1 = ParcelReader.readString(fieldHeader, parcel);
              continue;
            case 5:
              meta2 = ParcelReader.readString(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new OptionalRecord(value1, valueField, meta1, meta2);
      case 22:
        headerEnd = ParcelReader.readHeader(parcel);
        Descriptor descriptorField = null;
        Uri uriField = null;
        byte[] uriByteField = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              descriptorField = (Descriptor) ParcelReader.readParcelable(parcel, fieldHeader, Descriptor.CREATOR);
              continue;
            case 3:
              // The Uri is decoded with the platform Uri.CREATOR, alongside a separate byte array
              // from id 4.
              uriField = (Uri) ParcelReader.readParcelable(parcel, fieldHeader, Uri.CREATOR);
              continue;
            case 4:
              uriByteField = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new UriRecord(descriptorField, uriField, uriByteField);
      case 23:
        headerEnd = ParcelReader.readHeader(parcel);
        MediaPayload mediaField = null;
        Uri uriRef = null;
        byte[] extraBytes = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 2:
              mediaField = (MediaPayload) ParcelReader.readParcelable(parcel, fieldHeader, MediaPayload.CREATOR);
              continue;
            case 3:
              uriRef = (Uri) ParcelReader.readParcelable(parcel, fieldHeader, Uri.CREATOR);
              continue;
            case 4:
              extraBytes = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new UriPayload(mediaField, uriRef, extraBytes);
      case 24:
        // Kind 24 reads a bare int with no header and maps it with CodeType.fromCode; an unknown
        // code is wrapped in RuntimeException.
        int code = parcel.readInt();
        try {
          return CodeType.fromCode(code);
        } catch (UnknownCodeException e) {
          throw new RuntimeException(e);
        }
      case 25:
        headerEnd = ParcelReader.readHeader(parcel);
        // Id 1 is read as a primitive long, so metaID defaults to 0 when absent, while the three
        // byte arrays default to null.
        long metaID = 0L;
        byte[] keyBytes = null;
        byte[] metaName = null;
        byte[] metaDisplay = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              metaID = ParcelReader.readPrimitiveLong(fieldHeader, parcel);
              continue;
            case 2:
              keyBytes = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 3:
              metaName = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            case 4:
              metaDisplay = ParcelReader.readBytes(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new KeyRecord(metaID, keyBytes, metaName, metaDisplay);
      case 26:
        headerEnd = ParcelReader.readHeader(parcel);
        ArrayList<KeyRecord> keyRecords = null;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              // Elements are decoded by KeyRecord.CREATOR, each with the id 1 to 4 layout seen
              // under kind 25 when it is read through that path.
              keyRecords = ParcelReader.readTypedList(parcel, fieldHeader, KeyRecord.CREATOR);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new KeyList(keyRecords);
      case 27:
        headerEnd = ParcelReader.readHeader(parcel);
        boolean enabledState = false;
        while (parcel.dataPosition() < headerEnd) {
          int fieldHeader = parcel.readInt();
          switch ((char) fieldHeader) {
            case 1:
              enabledState = ParcelReader.readBoolean(fieldHeader, parcel);
              continue;
            default:
              ParcelReader.skipUnknownField(fieldHeader, parcel);
              continue;
          }
        }
        ParcelReader.finishHeader(headerEnd, parcel);
        return new EnabledHolder(enabledState);
      case 28:
        // Kind 28 reads an int and compares it with each ErrorType's code field, returning the
        // first constant whose code is equal.
        int errorValue = parcel.readInt();
        try {
          for (ErrorType errorType : ErrorType.values()) {
            if (errorValue == errorType.code) {
              return errorType;
            }
          }
          throw new UnknownErrorException(errorValue);
        } catch (UnknownErrorException e) {
          // This lookup failure is wrapped in IllegalArgumentException rather than a plain
          // RuntimeException; both are unchecked, so callers catching RuntimeException still
          // receive it.
          throw new IllegalArgumentException(e);
        }
    }
    // Reached for every kind outside 0 to 28; it reads a header-based NameRecord whose only known
    // field is a string under id 2.
    int headerEnd = ParcelReader.readHeader(parcel);
    String value = null;
    while (parcel.dataPosition() < headerEnd) {
      int i = parcel.readInt();
      switch ((char) i) {
        case 2:
          value = ParcelReader.readString(i, parcel);
          // break leaves only the inner switch, so the while loop keeps reading tags exactly as
          // continue does in the other branches.
          break;
        default:
          ParcelReader.skipUnknownField(i, parcel);
      }
    }
    ParcelReader.finishHeader(headerEnd, parcel);
    return new NameRecord(value);
  }

  @Override
  public Object[] newArray(int i) {
    // Allocates an array of the element type that createFromParcel builds for the same kind; both
    // switches must map each number to the same class, with NameRecord as the shared default.
    return switch (kind) {
      case 0 -> new StatusInfo[i];
      case 1 -> new MediaPayload[i];
      case 2 -> new TextTriple[i];
      case 3 -> new Token[i];
      case 4 -> new FileInfo[i];
      case 5 -> new NameKind[i];
      case 6 -> new StateKind[i];
      case 7 -> new LabelPair[i];
      case 8 -> new FlagHolder[i];
      case 9 -> new VerificationMode[i];
      case 10 -> new ItemList[i];
      case 11 -> new RequestType[i];
      case 12 -> new RangeInfo[i];
      case 13 -> new CompositeRecord[i];
      case 14 -> new ExtendedPayload[i];
      case 15 -> new ToggleHolder[i];
      case 16 -> new BytePair[i];
      case 17 -> new FlaggedBytes[i];
      case 18 -> new BlockSet[i];
      case 19 -> new ArrayBundle[i];
      case 20 -> new CountedLabel[i];
      case 21 -> new OptionalRecord[i];
      case 22 -> new UriRecord[i];
      case 23 -> new UriPayload[i];
      case 24 -> new CodeType[i];
      case 25 -> new KeyRecord[i];
      case 26 -> new KeyList[i];
      case 27 -> new EnabledHolder[i];
      case 28 -> new ErrorType[i];
      default -> new NameRecord[i];
    };
  }
}
