/*
 * A Parcelable value object carrying a package name, a timestamp and two flags for a callback
 * registration. Its parcel layout is a string, a long, then a two-element boolean array.
 * writeToParcel and the private Parcel constructor must keep this layout in the same order.
 */
package android.hardware.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterInfo implements Parcelable {
    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    private String mPackageName = null;
    private long mTimestamp = 0;

    private boolean  mIsLockScreenApp = false;
    private boolean  mIsContinuedAuthentication = false;

    public boolean isContinuedAuthentication() {
        return mIsContinuedAuthentication;
    }

    public void setContinuedAuthentication(boolean isContinuedAuthentication) {
        this.mIsContinuedAuthentication = isContinuedAuthentication;
    }

    public boolean isLockScreenApp() {
        return mIsLockScreenApp;
    }

    public void setLockScreenApp(boolean isLockScreenApp) {
        this.mIsLockScreenApp = isLockScreenApp;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPackageName);
        dest.writeLong(mTimestamp);

        // Index 0 holds continued authentication and index 1 the lock-screen flag. The reading
        // constructor depends on this order.
        boolean[] val = new boolean[2];
        val[0] = mIsContinuedAuthentication;
        val[1] = mIsLockScreenApp;
        dest.writeBooleanArray(val);
    }

    private RegisterInfo(Parcel in) {
        mPackageName = in.readString();
        mTimestamp = in.readLong();

        boolean[] val = new boolean[2];
        // readBooleanArray needs the array length to match the written length, which is 2 here as
        // in writeToParcel.
        in.readBooleanArray(val);
        mIsContinuedAuthentication = val[0];
        mIsLockScreenApp = val[1];
    }

    public RegisterInfo(String packageName, long timestamp, boolean isContinuedAuthentication, boolean isLockScreenApp) {
        mPackageName = packageName;
        mTimestamp = timestamp;
        mIsContinuedAuthentication = isContinuedAuthentication;
        mIsLockScreenApp = isLockScreenApp;
    }
    /**
     * Leaves a null package name, timestamp 0 and both flags false until the setters are called.
     */
    public RegisterInfo(){}

    /**
     * Android's unmarshalling looks up this exact static field by name to rebuild instances
     * through the private Parcel constructor.
     */
    public static final Parcelable.Creator<RegisterInfo> CREATOR = new Parcelable.Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };

}
