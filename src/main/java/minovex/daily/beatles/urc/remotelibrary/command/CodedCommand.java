/*
 * Abstract command base whose only constructor takes an int carrier frequency.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public abstract class CodedCommand extends RemoteCommand {
	public CodedCommand(int carrierFrequency) {
	}
}
