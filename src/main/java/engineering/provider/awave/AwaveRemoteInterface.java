/*
 * Remote contract for running AWAVE on a context, as AwaveProvider implements it over RMI.
 */
package engineering.provider.awave;

import java.rmi.Remote;
import java.rmi.RemoteException;

import sorcer.service.Context;
import sorcer.service.ContextException;

public interface AwaveRemoteInterface extends Remote {

	Context executeAwave(Context context) throws ContextException, RemoteException;
}
