package minovex.daily.beatles.remote.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stores one rank list string per country, device type and brand. Their key (see
 * BrandRemoteRelDao.keyGen) is the table's id column, so there is one row per key.
 */
@DatabaseTable(tableName = BrandRemoteRelEntity.TABLE_NAME)
public class BrandRemoteRelEntity extends BaseEntity implements IDbEntity {

    public static final String TABLE_NAME = "t_brand_remote_rel";

    public static final String COLUMN_RANK_LIST = "RANK_LIST";
    public static final String COLUMN_BRAND_ID = "BRAND_ID";

    public BrandRemoteRelEntity() {
    }

    /**
     * Both values are kept as given, as strings.
     */
    public BrandRemoteRelEntity(String brandId, String rankList) {
        this.brandId = brandId;
        this.rankList = rankList;
    }

    @DatabaseField(columnName = COLUMN_BRAND_ID, id = true)
    private String brandId;

    @DatabaseField(columnName = COLUMN_RANK_LIST)
    private String rankList;

    public String getBrandId() {
        return brandId;
    }

    public String getRankList() {
        return rankList;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setRankList(String rankList) {
        this.rankList = rankList;
    }
}
