// Stand-in for com.deepakkumardk.kontactpickerlib.model.MyContacts: only the members the app calls.
package com.deepakkumardk.kontactpickerlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A phone contact: name, number, and whether it is selected in a list. */
public class MyContacts implements Parcelable {
    private String contactName;
    private String contactNumber;
    private boolean isSelected;

    public MyContacts(String contactName, String contactNumber) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    protected MyContacts(Parcel in) {
        contactName = in.readString();
        contactNumber = in.readString();
        isSelected = in.readByte() != 0;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyContacts> CREATOR = new Creator<MyContacts>() {
        @Override
        public MyContacts createFromParcel(Parcel in) {
            return new MyContacts(in);
        }

        @Override
        public MyContacts[] newArray(int size) {
            return new MyContacts[size];
        }
    };
}
