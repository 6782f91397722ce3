package com.bravirex.ui.scm;

import android.os.Parcel;
import android.os.Parcelable;

// A file of a git status: its path in the work tree and how it changed.
public class ModifiedFile implements Parcelable {

    public static final String ADDED = "added";
    public static final String CHANGED = "changed";
    public static final String REMOVED = "removed";

    public static final Creator<ModifiedFile> CREATOR = new Creator<ModifiedFile>() {

        @Override
        public ModifiedFile createFromParcel(Parcel parcel) {
            return new ModifiedFile(parcel.readString(), parcel.readString());
        }

        @Override
        public ModifiedFile[] newArray(int size) {
            return new ModifiedFile[size];
        }
    };

    public final String path;
    public final String change;

    public ModifiedFile(String path, String change) {
        this.path = path;
        this.change = change;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeString(change);
    }

    // The row of the commit activity.
    @Override
    public String toString() {
        return change + ": " + path;
    }
}
