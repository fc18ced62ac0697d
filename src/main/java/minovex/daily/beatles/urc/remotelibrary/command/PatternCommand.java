/*
 * Holds a fixed carrier frequency and one or two integer patterns parsed from a spec string;
 * getPattern returns the first or the alternate according to a flag that setPrimary sets.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

public class PatternCommand extends IrCommand {
	private final int carrierFrequency;

	private final int[] pattern;

	private final int[] altPattern;

	// default use primary pattern
	private boolean primary = true;

	public PatternCommand(int carrierFrequency, String patternSpec) {
		this.carrierFrequency = carrierFrequency;
		// For "10,20&30,40" pattern becomes [10,20] and altPattern [30,40]; any third segment is
		// ignored.
		if (patternSpec.contains("&")) {
			String[] patterns = patternSpec.split("&");
			this.pattern = parsePattern(patterns[0]);
			this.altPattern = parsePattern(patterns[1]);
		} else {
			// Without '&' both fields hold the same array, so setPrimary changes nothing visible.
			this.altPattern = this.pattern = parsePattern(patternSpec);
		}
	}

	private int[] parsePattern(String patternSpec) {
		String[] codes = patternSpec.split(",");
		final int[] result = new int[codes.length];
		for (int i = 0; i < codes.length; i++) {
			// parseInt does not trim, so "10, 20" throws NumberFormatException on " 20".
			result[i] = Integer.parseInt(codes[i]);
		}
		return result;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	@Override
	public int getCarrierFrequency() {
		return carrierFrequency;
	}

	@Override
	public int[] getPattern() {
		return primary ? pattern : altPattern;
	}
}
