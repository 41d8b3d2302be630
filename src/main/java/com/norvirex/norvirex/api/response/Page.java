/*
 * Holds pagination state parsed from a response's next and previous URLs. Page numbers come from
 * their pageno query parameter and a datetime from their datetime parameter, alongside a server
 * timestamp. fromJson returns null unless next, previous or a nonzero serverdatetime is present.
 * Page is Parcelable, writing its four longs in a fixed order that the Parcel constructor reads
 * back in the same order.
 */
package com.norvirex.norvirex.api.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import utils.AppUtils;

public class Page implements Parcelable {

    /**
     * Both page fields stay 0 when their URL is absent and become -1 when the URL lacks a numeric
     * pageno. The has methods treat both values as no page.
     */
    private long nextPage;
    private long previousPage;
    private long datetime;
    private long serverdatetime;
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy
            .LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Callers must pass a non-null serverdatetime, because the zero comparison below unboxes it;
     * fromJson always supplies one.
     */
    public Page(@Nullable String next, @Nullable String previous, @Nullable Long serverdatetime) {

        // next is checked only for null, while previous uses AppUtils.isEmptyString.
        if (next != null) {
            Uri uri = Uri.parse(next);
            try {
                // A missing parameter makes Long.valueOf receive null, which throws
                // NumberFormatException and yields -1. For example, "...?pageno=3" gives 3.
                this.nextPage = Long.valueOf(uri.getQueryParameter("pageno"));
            } catch (NumberFormatException e1) {
                nextPage = -1;
            } catch (Exception e) {
            }

            try {
                // A missing or non-numeric datetime also becomes -1.
                this.datetime = Long.valueOf(uri.getQueryParameter("datetime"));
            } catch (NumberFormatException e1) {
                datetime = -1;
            } catch (Exception e) {
            }
        }

        if (!AppUtils.isEmptyString(previous)) {
            Uri uri = Uri.parse(previous);
            try {
                this.previousPage = Long.valueOf(uri.getQueryParameter("pageno"));
            } catch (NumberFormatException e1) {
                previousPage = -1;
            } catch (Exception e) {
            }
            // Overwrites any datetime taken from next, so when both URLs exist the previous URL's
            // value is kept.
            try {
                this.datetime = Long.valueOf(uri.getQueryParameter("datetime"));
            } catch (NumberFormatException e1) {
                datetime = -1;
            }
        }
        // A zero server time is skipped, which leaves the field at its default of 0 either way.
        if (serverdatetime != 0) {
            setServerdatetime(serverdatetime);
        }
    }

    public static Page fromJson(JsonObject object) {
        String next;
        // A JSON null counts as absent, so getAsString is never called on it.
        if (object.has("next") && !object.get("next").isJsonNull()) {
            next = object.get("next").getAsString();
        } else {
            next = null;
        }

        String prev;
        if (object.has("previous") && !object.get("previous").isJsonNull()) {
            prev = object.get("previous").getAsString();
        } else {
            prev = null;
        }
        Long serverdatetime;
        // If the key is absent, 0 is used, which counts as no server time in the check below.
        if (object.has("serverdatetime")) {
            serverdatetime = object.get("serverdatetime").getAsLong();
        } else {
            serverdatetime = Long.valueOf(0);
        }

        if (next != null || prev != null || serverdatetime != 0) {
            return new Page(next, prev, serverdatetime);
        } else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields would
        // come back swapped.
        dest.writeLong(nextPage);
        dest.writeLong(previousPage);
        dest.writeLong(datetime);
        dest.writeLong(serverdatetime);
    }

    public long getDatetime() {
        return datetime;
    }

    public long getNextPage() {
        return nextPage;
    }

    public long getPreviousPage() {
        return previousPage;
    }

    public long getServerdatetime() {
        return serverdatetime;
    }

    /**
     * Excludes both 0, meaning never parsed, and -1, meaning unparsable.
     */
    public boolean hasNextPage() {
        return nextPage > 0;
    }

    public boolean hasPreviousPage() {
        return previousPage > 0;
    }

    public void setServerdatetime(long serverdatetime) {
        this.serverdatetime = serverdatetime;
    }

    @Override
    public String toString() {
        return gson.toJson(this);
    }

    /**
     * Reads the four longs in the exact order that writeToParcel wrote them.
     */
    public Page(Parcel source) {
        nextPage = source.readLong();
        previousPage = source.readLong();
        datetime = source.readLong();
        serverdatetime = source.readLong();
    }

    /**
     * Required by Android's Parcelable contract to rebuild Page instances from a Parcel.
     */
    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
