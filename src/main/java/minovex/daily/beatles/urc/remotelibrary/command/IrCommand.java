/*
 * Abstract command that subclasses complete with a carrier frequency and an int pattern.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public abstract class IrCommand extends RemoteCommand {

	public abstract int getCarrierFrequency();

	public abstract int[] getPattern();
}
