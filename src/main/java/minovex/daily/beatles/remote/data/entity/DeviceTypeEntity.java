/*
 * Maps the DEVICE_TYPE table, which holds one id and one name per device type; the name is read
 * through getTypeName.
 */
package minovex.daily.beatles.remote.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DeviceTypeEntity.TABLE_NAME)
public final class DeviceTypeEntity extends BaseEntity implements IDbEntity {

    public static final String TABLE_NAME = "DEVICE_TYPE";

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "NAME";

    @SuppressWarnings("UnusedDeclaration")
    public DeviceTypeEntity() {
    }

    public DeviceTypeEntity(int id, String typeName) {
        this.id = id;
        this.name = typeName;
    }

    /**
     * The ID column is not declared as an ORMLite id, so here it is an ordinary column.
     */
    @DatabaseField(columnName = COLUMN_ID)
    private int id;

    @DatabaseField(columnName = COLUMN_NAME)
    private String name;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return name;
    }

    /**
     * Only the id has a setter, so the name is set only by the two-argument constructor or by
     * ORMLite.
     */
    public void setId(int id) {
        this.id = id;
    }
}
