/*
 * Maps one row of t_lan_desc, which describes a device on the local network by uuid, type, ip,
 * ssid and two extra text columns. The database assigns the id, so a new instance keeps id 0 until
 * ORMLite creates the row and sets the assigned id on it.
 */
package minovex.daily.beatles.remote.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = LANDescEntity.TABLE_NAME)
public class LANDescEntity extends BaseEntity implements IDbEntity {

    public static final String TABLE_NAME = "t_lan_desc";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_IP = "ip";
    public static final String COLUMN_EXT0 = "ext0";
    public static final String COLUMN_EXT1 = "ext1";
    public static final String COLUMN_SSID = "ssid";

    public LANDescEntity() {
    }

    /**
     * generatedId makes ORMLite let the database pick this key on insert whenever the field still
     * holds 0.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_UUID)
    private String uuid;

    @DatabaseField(columnName = COLUMN_TYPE)
    private String type;

    @DatabaseField(columnName = COLUMN_IP)
    private String ip;

    /**
     * The value exposed as authString lives in column ext0, so any SQL on this table must name
     * ext0.
     */
    @DatabaseField(columnName = COLUMN_EXT0)
    private String authString;

    /**
     * The ext field is stored in column ext1.
     */
    @DatabaseField(columnName = COLUMN_EXT1)
    private String ext;

    @DatabaseField(columnName = COLUMN_SSID)
    private String ssid;

    public String getAuthString() {
        return authString;
    }

    public String getExt() {
        return ext;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getSsid() {
        return ssid;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAuthString(String authString) {
        this.authString = authString;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
