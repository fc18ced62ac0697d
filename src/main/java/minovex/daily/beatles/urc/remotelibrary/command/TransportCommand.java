/*
 * Final catalog of transport and navigation commands as shared static instances, each pairing a
 * lowercase function name with a capitalised show name.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public final class TransportCommand extends RemoteCommand {
	/**
	 * Inherited setters make every constant mutable, so a setShowName call on one is seen
	 * everywhere it is used.
	 */
	public static final TransportCommand HOME = new TransportCommand("home", "Home");
	public static final TransportCommand REVERSE = new TransportCommand("reverse", "Rev");
	public static final TransportCommand FORWARD = new TransportCommand("forward", "Fwd");
	public static final TransportCommand PLAY = new TransportCommand("play", "Play");
	public static final TransportCommand SELECT = new TransportCommand("select", "Select");
	public static final TransportCommand LEFT = new TransportCommand("left", "Left");
	public static final TransportCommand RIGHT = new TransportCommand("right", "Right");
	public static final TransportCommand DOWN = new TransportCommand("down", "Down");
	public static final TransportCommand UP = new TransportCommand("up", "Up");
	public static final TransportCommand BACK = new TransportCommand("back", "Back");
	/**
	 * Show names are not always the capitalised function name: replay maps to InstantReplay, and
	 * reverse, forward and literal to the shortened Rev, Fwd and Lit.
	 */
	public static final TransportCommand REPLAY = new TransportCommand("replay", "InstantReplay");
	public static final TransportCommand INFO = new TransportCommand("info", "Info");
	public static final TransportCommand BACKSPACE = new TransportCommand("backspace", "Backspace");
	public static final TransportCommand SEARCH = new TransportCommand("search", "Search");
	public static final TransportCommand ENTER = new TransportCommand("enter", "Enter");
	public static final TransportCommand LITERAL = new TransportCommand("literal", "Lit");
	public static final TransportCommand POWER = new TransportCommand("power", "Power");

	/**
	 * The constructor is public even though the class is final, so callers can create further
	 * transport commands beyond these constants.
	 */
	public TransportCommand(String funcName, String showName) {
		this.funcName = funcName;
		this.showName = showName;
	}
}
