/*
 * Builds two string constants when the class is initialised, one from a table of 30 int constants
 * and one from a table of 10. Each field initialiser creates an anonymous Object whose toString
 * fills a byte array and returns it as a String. The object is then dropped, so each table runs
 * once per class load.
 */
package minovex.daily.beatles;

public final class EncodedStrings {

	// Each byte is taken from a shifted int constant when the class is initialised.
	public static final String longEncodedValue = 
			new Object() {
				// The field t only holds each constant in turn. Each byte is the low eight bits of
				// an unsigned right shift, because the cast to byte drops every higher bit of the
				// shifted value.
				int t;public String toString() {byte[] buf = new byte[30];
				t = -419217392;buf[0] = (byte) (t >>> 11);
				t = 479738430;buf[1] = (byte) (t >>> 7);
				t = -1466314478;buf[2] = (byte) (t >>> 10);
				t = -1437540095;buf[3] = (byte) (t >>> 9);
				t = 1953823434;buf[4] = (byte) (t >>> 17);
				t = 855060564;buf[5] = (byte) (t >>> 20);
				t = 1662041431;buf[6] = (byte) (t >>> 10);
				t = -1163318764;buf[7] = (byte) (t >>> 23);
				t = -171245971;buf[8] = (byte) (t >>> 18);
				t = 1169525777;buf[9] = (byte) (t >>> 10);
				t = -677949792;buf[10] = (byte) (t >>> 15);
				t = 1100170482;buf[11] = (byte) (t >>> 18);
				t = 1630478050;buf[12] = (byte) (t >>> 24);
				t = 563717461;buf[13] = (byte) (t >>> 10);
				t = 1414491210;buf[14] = (byte) (t >>> 8);
				t = -1637411526;buf[15] = (byte) (t >>> 22);
				t = -1639441833;buf[16] = (byte) (t >>> 6);
				t = 231782177;buf[17] = (byte) (t >>> 7);
				t = 1131810291;buf[18] = (byte) (t >>> 19);
				t = -61092752;buf[19] = (byte) (t >>> 14);
				t = -725685125;buf[20] = (byte) (t >>> 9);
				t = -1498361702;buf[21] = (byte) (t >>> 15);
				t = -1365925890;buf[22] = (byte) (t >>> 21);
				t = -139233634;buf[23] = (byte) (t >>> 4);
				t = -2132871292;buf[24] = (byte) (t >>> 17);
				t = 1012585912;buf[25] = (byte) (t >>> 2);
				t = -1925948398;buf[26] = (byte) (t >>> 9);
				t = -1238777810;buf[27] = (byte) (t >>> 20);
				t = -1540059604;buf[28] = (byte) (t >>> 15);
				t = -209069100;buf[29] = (byte) (t >>> 3);
				// new String(byte[]) decodes with the platform default charset, so any byte
				// outside the ASCII range gives text that depends on that charset.
				return new String(buf);}
			}.toString();

	public static final String shortEncodedValue = 
			new Object() {
				// Uses the same scheme with a 10-byte buffer. The buffer length must be at least
				// the highest index written plus one, or an assignment throws
				// ArrayIndexOutOfBoundsException during class initialisation.
				int t;public String toString() {byte[] buf = new byte[10];
				t = -644262322;buf[0] = (byte) (t >>> 14);
				t = -1977202657;buf[1] = (byte) (t >>> 12);
				t = 857567941;buf[2] = (byte) (t >>> 24);
				t = -868870972;buf[3] = (byte) (t >>> 21);
				t = -1340815233;buf[4] = (byte) (t >>> 9);
				t = 1980513836;buf[5] = (byte) (t >>> 13);
				t = 2092045521;buf[6] = (byte) (t >>> 2);
				t = -1857983803;buf[7] = (byte) (t >>> 1);
				t = 1221826619;buf[8] = (byte) (t >>> 18);
				t = 1851829628;buf[9] = (byte) (t >>> 17);
				return new String(buf);}
			}.toString();

}
