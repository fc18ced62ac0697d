/*
 * Carries one saved remote between Android components as a Parcelable. It holds the remote's ids,
 * its description and device types, its name, its code set id and the network details of the
 * target device. writeToParcel and the Parcel constructor handle the same twelve fields in the
 * same order, descType first and targetAuth last. CREATOR rebuilds instances through that
 * constructor. A new field must be written and read at the same position in both methods, or every
 * later field reads the wrong value.
 */
package minovex.daily.beatles.remote.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyRemoteEntity implements Parcelable {

    /**
     * Android looks up this static CREATOR to unparcel the class; newArray sizes the arrays used
     * for typed array reads.
     */
    public static final Parcelable.Creator<MyRemoteEntity> CREATOR
            = new Parcelable.Creator<MyRemoteEntity>() {
        public MyRemoteEntity createFromParcel(Parcel in) {
            return new MyRemoteEntity(in);
        }

        public MyRemoteEntity[] newArray(int size) {
            return new MyRemoteEntity[size];
        }
    };

    private int id;
    private int descType;
    private int deviceType;
    private int remoteId;
    private String name;
    private String codeSetId;

    /**
     * 设备实际目的地址
     */
    private String targetHost;
    /**
     * 设备ST地址
     */
    private String targetSt;
    /**
     * 设备实际目的uuid
     */
    private String targetUuid;
    /**
     * 目标设备的ssid
     */
    private String targetSsid;
    /**
     * 目标设备鉴权后的token
     */
    private String targetAuth;

    /**
     * desc 对应主键id，连接数据库
     */
    private int descId;

    public MyRemoteEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel is a flat
     * stream that has no field names.
     */
    protected MyRemoteEntity(Parcel in) {
        descType = in.readInt();
        id = in.readInt();
        deviceType = in.readInt();
        name = in.readString();
        codeSetId = in.readString();
        remoteId = in.readInt();
        targetHost = in.readString();
        targetSt = in.readString();
        targetUuid = in.readString();
        targetSsid = in.readString();

        // In both methods descId and targetAuth come last, after the four target strings.
        descId = in.readInt();
        targetAuth = in.readString();
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getCodeSetId() {
        return codeSetId;
    }

    public int getDescId() {
        return descId;
    }

    public int getDescType() {
        return descType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public String getTargetAuth() {
        return targetAuth;
    }

    public String getTargetHost() {
        return targetHost;
    }

    public String getTargetSsid() {
        return targetSsid;
    }

    public String getTargetSt() {
        return targetSt;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setCodeSetId(String codeSetId) {
        this.codeSetId = codeSetId;
    }

    public void setDescId(int descId) {
        this.descId = descId;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public void setTargetAuth(String targetAuth) {
        this.targetAuth = targetAuth;
    }

    public void setTargetHost(String targetHost) {
        this.targetHost = targetHost;
    }

    public void setTargetSsid(String targetSsid) {
        this.targetSsid = targetSsid;
    }

    public void setTargetSt(String targetSt) {
        this.targetSt = targetSt;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    /**
     * Writes the ints and strings in the order the Parcel constructor reads them; Parcel can carry
     * null strings, so unset string fields survive as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(descType);
        dest.writeInt(id);
        dest.writeInt(deviceType);
        dest.writeString(name);
        dest.writeString(codeSetId);
        dest.writeInt(remoteId);
        dest.writeString(targetHost);
        dest.writeString(targetSt);
        dest.writeString(targetUuid);
        dest.writeString(targetSsid);

        dest.writeInt(descId);
        dest.writeString(targetAuth);
    }
}
