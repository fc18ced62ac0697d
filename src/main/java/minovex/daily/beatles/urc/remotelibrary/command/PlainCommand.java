/*
 * Plain commands as shared static instances, covering power, transport, guide and menu keys,
 * colour keys, channel stepping, digits, dash and enter. Each constant pairs a function name with
 * a show name, and all but the digits use one string for both. RemoteCommand has public setters
 * and no equals, so each constant is one mutable object seen by every holder and compared by
 * identity.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public class PlainCommand extends RemoteCommand {
	/**
	 * POWER, POWER_ON and POWER_OFF are separate objects with distinct function names, so a lookup
	 * by name must use the exact string such as poweron.
	 */
	public static final PlainCommand POWER = new PlainCommand("power", "power");
	public static final PlainCommand POWER_ON = new PlainCommand("poweron", "poweron");
	public static final PlainCommand POWER_OFF = new PlainCommand("poweroff", "poweroff");
	public static final PlainCommand FORMAT = new PlainCommand("format", "format");
	public static final PlainCommand PAUSE = new PlainCommand("pause", "pause");
	public static final PlainCommand REW = new PlainCommand("rew", "rew");
	public static final PlainCommand REPLAY = new PlainCommand("replay", "replay");
	public static final PlainCommand STOP = new PlainCommand("stop", "stop");
	public static final PlainCommand ADVANCE = new PlainCommand("advance", "advance");
	public static final PlainCommand FFWD = new PlainCommand("ffwd", "ffwd");
	public static final PlainCommand RECORD = new PlainCommand("record", "record");
	public static final PlainCommand PLAY = new PlainCommand("play", "play");
	public static final PlainCommand GUIDE = new PlainCommand("guide", "guide");
	public static final PlainCommand ACTIVE = new PlainCommand("active", "active");
	public static final PlainCommand LIST = new PlainCommand("list", "list");
	public static final PlainCommand EXIT = new PlainCommand("exit", "exit");
	/**
	 * POWER, BACK, MENU, UP, DOWN, LEFT, RIGHT and ENTER share names with NavCommand constants yet
	 * are different objects of a different class, so a check by type or identity tells them apart.
	 */
	public static final PlainCommand BACK = new PlainCommand("back", "back");
	public static final PlainCommand MENU = new PlainCommand("menu", "menu");
	public static final PlainCommand INFO = new PlainCommand("info", "info");
	public static final PlainCommand UP = new PlainCommand("up", "up");
	public static final PlainCommand DOWN = new PlainCommand("down", "down");
	public static final PlainCommand LEFT = new PlainCommand("left", "left");
	public static final PlainCommand RIGHT = new PlainCommand("right", "right");
	public static final PlainCommand SELECT = new PlainCommand("select", "select");
	public static final PlainCommand RED = new PlainCommand("red", "red");
	public static final PlainCommand GREEN = new PlainCommand("green", "green");
	public static final PlainCommand YELLOW = new PlainCommand("yellow", "yellow");
	public static final PlainCommand BLUE = new PlainCommand("blue", "blue");
	public static final PlainCommand CHANNEL_UP = new PlainCommand("chanup", "chanup");
	public static final PlainCommand CHANNEL_DOWN = new PlainCommand("chandown", "chandown");
	public static final PlainCommand PREVIOUS = new PlainCommand("prev", "prev");

	/**
	 * Digits break the equal-name pattern: the function name is n plus the digit and the show name
	 * the bare digit, so DIGIT_7 has funcName n7 and showName 7.
	 */
	public static final PlainCommand DIGIT_0 = new PlainCommand("n0", "0");
	public static final PlainCommand DIGIT_1 = new PlainCommand("n1", "1");
	public static final PlainCommand DIGIT_2 = new PlainCommand("n2", "2");
	public static final PlainCommand DIGIT_3 = new PlainCommand("n3", "3");
	public static final PlainCommand DIGIT_4 = new PlainCommand("n4", "4");
	public static final PlainCommand DIGIT_5 = new PlainCommand("n5", "5");
	public static final PlainCommand DIGIT_6 = new PlainCommand("n6", "6");
	public static final PlainCommand DIGIT_7 = new PlainCommand("n7", "7");
	public static final PlainCommand DIGIT_8 = new PlainCommand("n8", "8");
	public static final PlainCommand DIGIT_9 = new PlainCommand("n9", "9");
	public static final PlainCommand DASH = new PlainCommand("dash", "dash");
	public static final PlainCommand ENTER = new PlainCommand("enter", "enter");

	/**
	 * Plain commands carry only the two names; unlike CodedCommand or IrCommand subclasses they
	 * hold no frequency or pattern, and any caller may build more with this public constructor.
	 */
	public PlainCommand(String funcName, String showName) {
		this.funcName = funcName;
		this.showName = showName;
	}
}
