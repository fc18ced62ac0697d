/*
 * Checked exception type that declares no members, so it has only the default no-argument
 * constructor.
 */
package minovex.daily.beatles.remote.data.exception;

public class HttpServiceException extends Exception {

}
