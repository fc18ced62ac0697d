/*
 * Maps one row of the BRAND_RANK table, which ties a device type and a country to a brand with a
 * rank. The brand is stored as a foreign key in the BRAND_ID column, and ORMLite loads the full
 * brand when it reads the row.
 */
package minovex.daily.beatles.remote.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DeviceBrandRelEntity.TABLE_NAME)
public class DeviceBrandRelEntity extends BaseEntity implements IDbEntity {

    public static final String TABLE_NAME = "BRAND_RANK";

    public static final String COLUMN_DEVICE_TYPE_ID = "DEVICE_TYPE_ID";
    public static final String COLUMN_RANK = "RANK";
    public static final String COLUMN_COUNTRY = "COUNTRY";

    /**
     * No field is declared as an id, so rows of this table have no ORMLite primary key.
     */
    @DatabaseField(columnName = COLUMN_DEVICE_TYPE_ID)
    private int deviceTypeId;
    /**
     * With foreignAutoRefresh, each read of this row also queries the BRAND table, so the whole
     * brand is filled; without it only the brand's id would be set.
     */
    @DatabaseField(columnName = BrandEntity.COLUMN_ID, foreign = true, foreignAutoRefresh = true)
    private BrandEntity brandEntity;
    @DatabaseField(columnName = COLUMN_RANK)
    private int rank;
    @DatabaseField(columnName = COLUMN_COUNTRY)
    private String country;

    public BrandEntity getBrandEntity() {
        return brandEntity;
    }

    public String getCountry() {
        return country;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getRank() {
        return rank;
    }

    public void setBrandEntity(BrandEntity brandEntity) {
        this.brandEntity = brandEntity;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
