/*
 * Predefined navigation, volume and power commands, each a shared static instance whose function
 * name and show name are the same string.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public class NavCommand extends CodedCommand {
	/**
	 * RemoteCommand defines no equals, so NavCommand.HOME and any other command named home are
	 * told apart only by identity.
	 */
	public static final NavCommand HOME = new NavCommand("home", "home");
	public static final NavCommand MENU = new NavCommand("menu", "menu");
	public static final NavCommand BACK = new NavCommand("back", "back");
	public static final NavCommand UP = new NavCommand("up", "up");
	public static final NavCommand DOWN = new NavCommand("down", "down");
	public static final NavCommand LEFT = new NavCommand("left", "left");
	public static final NavCommand RIGHT = new NavCommand("right", "right");
	public static final NavCommand ENTER = new NavCommand("enter", "enter");
	public static final NavCommand VOLUME_UP = new NavCommand("volumeup", "volumeup");
	public static final NavCommand VOLUME_DOWN = new NavCommand("volumedown", "volumedown");
	public static final NavCommand POWER = new NavCommand("power", "power");

	public NavCommand(String funcName, String showName) {
		// CodedCommand declares only an int constructor, so this call is required; every
		// navigation command passes 0.
		super(0);
		this.funcName = funcName;
		this.showName = showName;
	}
}
