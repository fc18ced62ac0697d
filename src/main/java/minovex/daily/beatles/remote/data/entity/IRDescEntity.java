/*
 * Describes one infrared remote both as a row of t_ir_desc and as Gson data, keyed by its remote
 * id. The JSON and column name keys fill codeSet, exts fills codeExts, and remoteId fills id.
 * Field names therefore differ from the column and JSON names that SQL and JSON must use.
 */
package minovex.daily.beatles.remote.data.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = IRDescEntity.TABLE_NAME)
public class IRDescEntity extends BaseEntity implements IDbEntity {
    public static final String TABLE_NAME = "t_ir_desc";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_EXTS = "exts";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_KEYS = "keys";
    public static final String COLUMN_FREQUENCY = "frequency";

    /**
     * LONG_STRING stores this text in a long text column instead of ORMLite's default string
     * width.
     */
    @DatabaseField(columnName = COLUMN_EXTS, dataType = DataType.LONG_STRING)
    @SerializedName("exts")
    private String codeExts;

    @DatabaseField(columnName = COLUMN_TYPE)
    @SerializedName("type")
    private int type;

    @DatabaseField(columnName = COLUMN_FREQUENCY)
    @SerializedName("frequency")
    private int frequency;

    @DatabaseField(columnName = COLUMN_KEYS)
    @SerializedName("keys")
    private String codeSet;

    /**
     * The remote id from JSON becomes the table's primary key, so two descriptions with the same
     * remoteId share one key.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    @SerializedName("remoteId")
    private int id;

    public String getCodeExts() {
        return codeExts;
    }

    public String getCodeSet() {
        return codeSet;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }


    public void setCodeExts(String codeExts) {
        this.codeExts = codeExts;
    }

    public void setCodeSet(String codeSet) {
        this.codeSet = codeSet;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
