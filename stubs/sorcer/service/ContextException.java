// Stand-in for SORCER's ContextException.
package sorcer.service;

public class ContextException extends Exception {

	public ContextException(String message, Throwable cause) {
		super(message, cause);
	}
}
