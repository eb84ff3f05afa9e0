// Stand-in for SORCER's ServiceContext.
package sorcer.core.context;

import sorcer.service.Context;

public class ServiceContext extends Context {

	public ServiceContext(String name, String subject) {
	}
}
