/*
 * Holds one immutable record of about thirty fields that can be passed through an Android Parcel.
 * Two constructors fill the fields. The first copies every argument as given. The second checks
 * the key, stores an empty account name as null, and fixes offset and subtitle because it has no
 * parameters for them. writeToParcel then writes each field under a fixed integer id inside one
 * SafeParcelWriter object header. CREATOR is the static creator that Android uses to build
 * instances from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.TypedParcelCreator;
import app.parcelable.BaseParcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and is assigned in both constructors, so an instance cannot change after it
 * is built.
 */
public final class ExtendedRecord extends BaseParcelable {
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * field's name and modifiers must stay as they are; it is a TypedParcelCreator built with 21.
     */
    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new TypedParcelCreator(21);
    public final String key;
    public final String accountName;
    public final String title;
    public final long timestamp;
    public final String description;
    public final long startTime;
    public final long endTime;
    public final String locale;
    public final boolean enabled;
    public final boolean active;
    public final String label;
    public final long offset;
    public final long duration;
    public final int priority;
    public final boolean visible;
    public final boolean pinned;
    public final String note;
    public final Boolean flag;
    public final long size;
    public final List items;

    /**
     * Assigns every argument directly, with no checks or normalisation, so an empty key or empty
     * account name is kept as given. Its parameter order differs from the other constructor:
     * timestamp comes after activeValue here but after titleValue there, and this one also takes
     * offset and subtitle. Callers that pass arguments by position must match the order of the
     * constructor they call.
     */
    public ExtendedRecord(String keyValue, String accountNameValue, String titleValue, String descriptionValue, long startTimeValue, long endTimeValue, String localeValue, boolean enabledValue, boolean activeValue, long timestampValue, String labelValue, long offsetValue, long durationValue, int priorityValue, boolean visibleValue, boolean pinnedValue, String noteValue, Boolean flagValue, long sizeValue, ArrayList itemsValue, String subtitleValue, String iconUrlValue, String imageUrlValue, String linkUrlValue, boolean mutedValue, long updatedAtValue, int levelValue, String categoryValue, int rankValue, long createdAtValue, String authorValue, String summaryValue) {
        this.key = keyValue;
        this.accountName = accountNameValue;
        this.title = titleValue;
        this.timestamp = timestampValue;
        this.description = descriptionValue;
        this.startTime = startTimeValue;
        this.endTime = endTimeValue;
        this.locale = localeValue;
        this.enabled = enabledValue;
        this.active = activeValue;
        this.label = labelValue;
        this.offset = offsetValue;
        this.duration = durationValue;
        this.priority = priorityValue;
        this.visible = visibleValue;
        this.pinned = pinnedValue;
        this.note = noteValue;
        this.flag = flagValue;
        this.size = sizeValue;
        this.items = itemsValue;
        this.subtitle = subtitleValue;
        this.iconUrl = iconUrlValue;
        this.imageUrl = imageUrlValue;
        this.linkUrl = linkUrlValue;
        this.muted = mutedValue;
        this.updatedAt = updatedAtValue;
        this.level = levelValue;
        this.category = categoryValue;
        this.rank = rankValue;
        this.createdAt = createdAtValue;
        this.author = authorValue;
        this.summary = summaryValue;
   }
   /**
    * Checks and normalises its input, and takes no offset or subtitle parameter. For example,
    * passing "" for the account name stores null, while passing "" for the key fails the check
    * before any field is set.
    */
   public ExtendedRecord(String keyValue, String accountNameValue, String titleValue, long timestampValue, String descriptionValue, long startTimeValue, long endTimeValue, String localeValue, boolean enabledValue, boolean activeValue, String labelValue, long durationValue, int priorityValue, boolean visibleValue, boolean pinnedValue, String noteValue, Boolean flagValue, long sizeValue, List itemsValue, String iconUrlValue, String imageUrlValue, String linkUrlValue, boolean mutedValue, long updatedAtValue, int levelValue, String categoryValue, int rankValue, long createdAtValue, String authorValue, String summaryValue) {
      
      // The key is checked to be non-empty before any field is assigned.
      Preconditions.checkNotEmpty(keyValue);
      this.key = keyValue;
      // An empty account name is stored as null.
      this.accountName = TextUtils.isEmpty(accountNameValue) ? null : accountNameValue;
      this.title = titleValue;
      this.timestamp = timestampValue;
      this.description = descriptionValue;
      this.startTime = startTimeValue;
      this.endTime = endTimeValue;
      this.locale = localeValue;
      this.enabled = enabledValue;
      this.active = activeValue;
      this.label = labelValue;
      // There is no offset parameter, so every record built here has offset 0.
      this.offset = 0;
      this.duration = durationValue;
      this.priority = priorityValue;
      this.visible = visibleValue;
      this.pinned = pinnedValue;
      this.note = noteValue;
      this.flag = flagValue;
      this.size = sizeValue;
      this.items = itemsValue;
      // There is no subtitle parameter, so subtitle is null. With writeNull false in
      // writeToParcel, id 24 is then left out of the parcel.
      this.subtitle = null;
      this.iconUrl = iconUrlValue;
      this.imageUrl = imageUrlValue;
      this.linkUrl = linkUrlValue;
      this.muted = mutedValue;
      this.updatedAt = updatedAtValue;
      this.level = levelValue;
      this.category = categoryValue;
      this.rank = rankValue;
      this.createdAt = createdAtValue;
      this.author = authorValue;
      this.summary = summaryValue;
   }
   /**
    * Writes fields only. The result depends entirely on the current field values and has no side
    * effects on the record.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Each field is written under its fixed field id inside one object header.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The last argument false tells SafeParcelWriter to skip a null value instead of writing a
      // null marker. An account name that the second constructor set to null therefore produces no
      // id 3 entry.
      SafeParcelWriter.writeString(parcel, 2, this.key, false);
      SafeParcelWriter.writeString(parcel, 3, this.accountName, false);
      SafeParcelWriter.writeString(parcel, 4, this.title, false);
      SafeParcelWriter.writeString(parcel, 5, this.description, false);
      SafeParcelWriter.writeLong(parcel, 6, this.startTime);
      SafeParcelWriter.writeLong(parcel, 7, this.endTime);
      SafeParcelWriter.writeString(parcel, 8, this.locale, false);
      SafeParcelWriter.writeBoolean(parcel, 9, this.enabled);
      SafeParcelWriter.writeBoolean(parcel, 10, this.active);
      SafeParcelWriter.writeLong(parcel, 11, this.timestamp);
      SafeParcelWriter.writeString(parcel, 12, this.label, false);
      SafeParcelWriter.writeLong(parcel, 13, this.offset);
      SafeParcelWriter.writeLong(parcel, 14, this.duration);
      SafeParcelWriter.writeInt(parcel, 15, this.priority);
      SafeParcelWriter.writeBoolean(parcel, 16, this.visible);
      // A field is identified in the parcel by its id, not by its position in the write order. Ids
      // 17, 20 and 33 are simply not written here, and changing any id changes the parcel layout.
      SafeParcelWriter.writeBoolean(parcel, 18, this.pinned);
      SafeParcelWriter.writeString(parcel, 19, this.note, false);
      // The flag is a boxed Boolean and may be null. It goes through writeBooleanObject, while the
      // primitive booleans go through writeBoolean.
      SafeParcelWriter.writeBooleanObject(parcel, 21, this.flag, false);
      SafeParcelWriter.writeLong(parcel, 22, this.size);
      // The raw List is written as a list of strings. If items is null, id 23 is skipped because
      // writeNull is false.
      SafeParcelWriter.writeStringList(parcel, 23, this.items, false);
      SafeParcelWriter.writeString(parcel, 24, this.subtitle, false);
      SafeParcelWriter.writeString(parcel, 25, this.iconUrl, false);
      SafeParcelWriter.writeString(parcel, 26, this.imageUrl, false);
      SafeParcelWriter.writeString(parcel, 27, this.linkUrl, false);
      SafeParcelWriter.writeBoolean(parcel, 28, this.muted);
      SafeParcelWriter.writeLong(parcel, 29, this.updatedAt);
      SafeParcelWriter.writeInt(parcel, 30, this.level);
      SafeParcelWriter.writeString(parcel, 31, this.category, false);
      SafeParcelWriter.writeInt(parcel, 32, this.rank);
      SafeParcelWriter.writeLong(parcel, 34, this.createdAt);
      SafeParcelWriter.writeString(parcel, 35, this.author, false);
      SafeParcelWriter.writeString(parcel, 36, this.summary, false);
      // Must come after every write and use the same header value, or the object's length is not
      // recorded.
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * These fields are declared after writeToParcel, but like the ones above they are final and set
    * by both constructors.
    */
   public final String subtitle;
   public final String iconUrl;
   public final String imageUrl;
   public final String linkUrl;
   public final boolean muted;
   public final long updatedAt;
   public final int level;
   public final String category;
   public final int rank;
   public final long createdAt;
   public final String author;
   public final String summary;
}
