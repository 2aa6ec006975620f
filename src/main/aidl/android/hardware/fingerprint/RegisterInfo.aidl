package android.hardware.fingerprint;

parcelable RegisterInfo;
