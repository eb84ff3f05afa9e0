// Stand-in for SORCER's NetTask.
package sorcer.core.exertion;

import java.rmi.registry.LocateRegistry;
import net.jini.core.transaction.Transaction;
import sorcer.core.signature.NetSignature;
import sorcer.service.*;

public class NetTask {

	private NetSignature signature;
	private Context context;

	public NetTask(String name, String description, NetSignature signature) {
		this.signature = signature;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Ignores the transaction and uses a localhost registry, whereas SORCER discovers providers
	 * through Jini.
	 */
	public NetTask exert(Transaction transaction) throws ExertionException {
		try {
			Object provider = LocateRegistry.getRegistry("localhost").lookup(signature.providerName);
			context = (Context) signature.serviceType.getMethod(signature.selector, Context.class).invoke(provider, context);
		} catch (Exception e) {
			throw new ExertionException(signature.selector + " failed", e);
		}
		return this;
	}
}
