/*
 * Plain mutable holder for one command: a name to show, a function name and that function's data.
 * All three are strings and none is checked.
 */
package minovex.daily.beatles.remote.data.entity;

public class CommandEntity {
    private String showName;
    private String funcName;
    private String funcData;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public CommandEntity() {
    }

    public CommandEntity(String showName, String funcName, String funcData) {
        this.showName = showName;
        this.funcName = funcName;
        this.funcData = funcData;
    }

    public String getFuncData() {
        return funcData;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getShowName() {
        return showName;
    }

    public void setFuncData(String funcData) {
        this.funcData = funcData;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
