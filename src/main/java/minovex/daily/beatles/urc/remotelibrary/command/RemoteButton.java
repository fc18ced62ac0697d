/*
 * Buttons as shared static instances, each pairing a lowercase function name with a four-digit
 * code held as a string. The constants follow the constructor, which is fine because only static
 * fields run in textual order at class initialisation. Like other commands they can be changed
 * through inherited setters, which affects every holder.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

/**
 * Remote buttons whose show names are numeric key codes.
 */
public class RemoteButton extends RemoteCommand {
	/**
	 * Callers needing the code as a number must parse the show name, for example
	 * Integer.parseInt(OK.getShowName()) gives 1053.
	 */
	public RemoteButton(String funcName, String showName) {
		this.funcName = funcName;
		this.showName = showName;
	}

	/**
	 * MENU comes first in the list but its code 1048 lies between WEB_PORTAL's 1046 and YELLOW's
	 * 1050, so list order carries no meaning.
	 */
	public static final RemoteButton MENU = new RemoteButton("menu", "1048");
	/**
	 * Digit codes are 1000 plus the digit, so NUMBER_4 is 1004.
	 */
	public static final RemoteButton NUMBER_0 = new RemoteButton("number0", "1000");
	public static final RemoteButton NUMBER_1 = new RemoteButton("number1", "1001");
	public static final RemoteButton NUMBER_2 = new RemoteButton("number2", "1002");
	public static final RemoteButton NUMBER_3 = new RemoteButton("number3", "1003");
	public static final RemoteButton NUMBER_4 = new RemoteButton("number4", "1004");
	public static final RemoteButton NUMBER_5 = new RemoteButton("number5", "1005");
	public static final RemoteButton NUMBER_6 = new RemoteButton("number6", "1006");
	public static final RemoteButton NUMBER_7 = new RemoteButton("number7", "1007");
	public static final RemoteButton NUMBER_8 = new RemoteButton("number8", "1008");
	public static final RemoteButton NUMBER_9 = new RemoteButton("number9", "1009");
	/**
	 * From here codes skip values, for example 1011, 1014 and 1015 are absent, so no button can be
	 * found by offsetting from another.
	 */
	public static final RemoteButton BACK = new RemoteButton("back", "1010");
	public static final RemoteButton POWER = new RemoteButton("power", "1012");
	public static final RemoteButton MUTE = new RemoteButton("mute", "1013");
	public static final RemoteButton VOLUME_UP = new RemoteButton("volume_up", "1016");
	public static final RemoteButton VOLUME_DOWN = new RemoteButton("volume_down", "1017");
	public static final RemoteButton INFO = new RemoteButton("info", "1018");
	/**
	 * DOWN's 1019 comes before UP's 1020, so direction cannot be inferred from code order.
	 */
	public static final RemoteButton DOWN = new RemoteButton("down", "1019");
	public static final RemoteButton UP = new RemoteButton("up", "1020");
	public static final RemoteButton LEFT = new RemoteButton("left", "1021");
	public static final RemoteButton RIGHT = new RemoteButton("right", "1022");
	public static final RemoteButton CHANNEL_UP = new RemoteButton("channel_up", "1032");
	public static final RemoteButton CHANNEL_DOWN = new RemoteButton("channel_down", "1033");
	public static final RemoteButton PREVIOUS = new RemoteButton("previous", "1034");
	public static final RemoteButton EXIT = new RemoteButton("exit", "1037");
	public static final RemoteButton CHANNEL = new RemoteButton("channel", "1045");
	public static final RemoteButton WEB_PORTAL = new RemoteButton("webportal", "1046");
	public static final RemoteButton YELLOW = new RemoteButton("yellow", "1050");
	public static final RemoteButton BLUE = new RemoteButton("blue", "1052");
	public static final RemoteButton OK = new RemoteButton("ok", "1053");
	public static final RemoteButton GREEN = new RemoteButton("green", "1054");
	public static final RemoteButton RED = new RemoteButton("red", "1055");
}
