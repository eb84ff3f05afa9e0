// Stand-in for SORCER's SignatureException.
package sorcer.service;

public class SignatureException extends Exception {
}
