/*
 * Unchecked exception whose single constructor passes its message straight to RuntimeException.
 */
package minovex.daily.beatles.remote.data.exception;

public class RepositoryRuntimeException extends RuntimeException {
    public RepositoryRuntimeException(String msg) {
        super(msg);
    }
}
