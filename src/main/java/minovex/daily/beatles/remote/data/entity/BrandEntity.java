/*
 * Holds one brand both as a row of the BRAND table and as Gson data, keyed by the brand id. Its
 * English name falls back to the plain name whenever it is unset.
 */
package minovex.daily.beatles.remote.data.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BrandEntity.TABLE_NAME)
public final class BrandEntity extends BaseEntity implements IDbEntity {

    public static final String TABLE_NAME = "BRAND";

    public static final String COLUMN_ID = "BRAND_ID";
    public static final String COLUMN_NAME = "NAME";
    public static final String COLUMN_EN_NAME = "EN_NAME";

    /**
     * ORMLite needs this no-argument constructor to build instances before it fills their fields
     * from a row.
     */
    @SuppressWarnings("UnusedDeclaration")
    public BrandEntity() {
    }

    public BrandEntity(int id, String name) {
        this.id = id;
        this.name = name;

        // Seeds the English name with the given name, so a brand built here reads the same in
        // both.
        this.enName = name;
    }

    @SerializedName("brandId")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private int id;

    @SerializedName("name")
    @DatabaseField(columnName = COLUMN_NAME)
    private String name;

    /**
     * Has no SerializedName, so Gson maps this field by its own name, enName.
     */
    @DatabaseField(columnName = COLUMN_EN_NAME)
    private String enName;

    public String getEnName() {
        // Falls back to name when enName is null, for example for a row whose EN_NAME column is
        // NULL.
        return enName == null ? name : enName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
