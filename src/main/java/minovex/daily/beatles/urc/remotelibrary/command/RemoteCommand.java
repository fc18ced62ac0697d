/*
 * Base command holding a function name and a show name, both set directly by subclass constructors
 * or through public setters.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public abstract class RemoteCommand {
	protected String funcName;

	protected String showName;

	public String getFuncName() {
		return funcName;
	}

	public String getShowName() {
		return showName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}
}
