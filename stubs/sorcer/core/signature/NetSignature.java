// Stand-in for SORCER's NetSignature.
package sorcer.core.signature;

public class NetSignature {

	public final String selector;
	public final Class<?> serviceType;
	public final String providerName;

	public NetSignature(String selector, Class<?> serviceType, String providerName) {
		this.selector = selector;
		this.serviceType = serviceType;
		this.providerName = providerName;
	}
}
