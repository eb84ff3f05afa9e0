// Stand-in for SORCER's ExertionException.
package sorcer.service;

public class ExertionException extends Exception {

	public ExertionException(String message, Throwable cause) {
		super(message, cause);
	}
}
