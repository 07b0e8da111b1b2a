package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.TypedParcelCreator;
import app.parcelable.BaseParcelable;

import com.google.android.gms.common.internal.y_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable record passed to the RecordService calls. Every field is final and assigned only in
 * the constructors, so no field is reassigned after construction.
 */
public final class ExtendedRecord extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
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
     * Stores every argument as given, including an empty account name, offset and subtitle. Note
     * that timestampValue comes after activeValue here but directly after titleValue in the other
     * constructor. Every final field must be assigned exactly once here, or the class does not
     * compile.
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
    * This constructor takes no offset or subtitle parameters and fixes them to 0 and null. It is
    * the one that turns an empty account name into null.
    */
   public ExtendedRecord(String keyValue, String accountNameValue, String titleValue, long timestampValue, String descriptionValue, long startTimeValue, long endTimeValue, String localeValue, boolean enabledValue, boolean activeValue, String labelValue, long durationValue, int priorityValue, boolean visibleValue, boolean pinnedValue, String noteValue, Boolean flagValue, long sizeValue, List itemsValue, String iconUrlValue, String imageUrlValue, String linkUrlValue, boolean mutedValue, long updatedAtValue, int levelValue, String categoryValue, int rankValue, long createdAtValue, String authorValue, String summaryValue) {
      
      // The key is passed to a_2.s before any field is assigned.
      io.flutter.plugin.editing.a_2.s(keyValue);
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
      // Always 0 for records built here.
      this.offset = 0;
      this.duration = durationValue;
      this.priority = priorityValue;
      this.visible = visibleValue;
      this.pinned = pinnedValue;
      this.note = noteValue;
      this.flag = flagValue;
      this.size = sizeValue;
      this.items = itemsValue;
      // Always null for records built here.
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
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Each field is written under its fixed field id inside one object header.
      int header = y_2.u1(20293, parcel);
      // Field ids follow the fields, not declaration order: timestamp goes out as 11, after
      // active. The ids skip 1, 17, 20 and 33.
      y_2.p1(parcel, 2, this.key, false);
      y_2.p1(parcel, 3, this.accountName, false);
      y_2.p1(parcel, 4, this.title, false);
      y_2.p1(parcel, 5, this.description, false);
      y_2.m1(parcel, 6, this.startTime);
      y_2.m1(parcel, 7, this.endTime);
      y_2.p1(parcel, 8, this.locale, false);
      y_2.Z0(parcel, 9, this.enabled);
      y_2.Z0(parcel, 10, this.active);
      y_2.m1(parcel, 11, this.timestamp);
      y_2.p1(parcel, 12, this.label, false);
      y_2.m1(parcel, 13, this.offset);
      y_2.m1(parcel, 14, this.duration);
      y_2.j1(parcel, 15, this.priority);
      y_2.Z0(parcel, 16, this.visible);
      y_2.Z0(parcel, 18, this.pinned);
      y_2.p1(parcel, 19, this.note, false);
      // The flag is a boxed Boolean and may be null. It goes through a1, while the primitive
      // booleans go through Z0.
      y_2.a1(parcel, 21, this.flag);
      y_2.m1(parcel, 22, this.size);
      y_2.r1(parcel, 23, this.items);
      y_2.p1(parcel, 24, this.subtitle, false);
      y_2.p1(parcel, 25, this.iconUrl, false);
      y_2.p1(parcel, 26, this.imageUrl, false);
      y_2.p1(parcel, 27, this.linkUrl, false);
      y_2.Z0(parcel, 28, this.muted);
      y_2.m1(parcel, 29, this.updatedAt);
      y_2.j1(parcel, 30, this.level);
      y_2.p1(parcel, 31, this.category, false);
      y_2.j1(parcel, 32, this.rank);
      y_2.m1(parcel, 34, this.createdAt);
      y_2.p1(parcel, 35, this.author, false);
      y_2.p1(parcel, 36, this.summary, false);
      // Closes the header opened before the first field. Every field write must come before this
      // call.
      y_2.F1(header, parcel);
   }

   /**
    * These fields belong to the same record as those at the top of the class, and both
    * constructors assign them.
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
