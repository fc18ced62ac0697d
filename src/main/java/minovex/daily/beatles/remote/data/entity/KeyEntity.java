package minovex.daily.beatles.remote.data.entity;

/**
 * One key of IrKey.xml: the server key id, its function name and the name shown to the user.
 */
public final class KeyEntity {

    private int id;
    private String name;
    private String showName;

    public KeyEntity(int id, String name, String showName) {
        this.id = id;
        this.name = name;
        this.showName = showName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
