/*
 * Runs an external AWAVE program over RMI. executeAwave copies the URL marked as input into a new
 * temporary directory as awave.inp and runs the executable there. It then adds URLs for the
 * program's three output files to the same context. main exports one instance and binds it in a
 * local registry.
 */
package engineering.provider.awave;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import sorcer.core.context.Contexts;
import sorcer.service.Context;
import sorcer.service.ContextException;
import sorcer.util.Sorcer;

public class AwaveProvider implements AwaveRemoteInterface, AwaveInterface {

	// RMI holds an exported object only weakly
	private static AwaveProvider provider;

	private String awaveExecutable;

	public AwaveProvider(String awaveExecutable) {
		this.awaveExecutable = awaveExecutable;
	}

	public Context executeAwave(Context context) throws ContextException {
		try {
			File scratchDir = Files.createTempDirectory("awave").toFile();
			// An empty input list throws IndexOutOfBoundsException, which this catch does not
			// wrap.
			try (InputStream in = ((URL) context.getMarkedValues(awaveInputDT).get(0)).openStream()) {
				Files.copy(in, new File(scratchDir, "awave.inp").toPath());
			}
			Contexts.putInValue(context, "provider/scratchDir", scratchDir.getPath(), "dnt|provider|object|scratchDir");
			// Blocks until the program exits, sharing this JVM's console.
			int exit = new ProcessBuilder(awaveExecutable, "awave.inp").directory(scratchDir).inheritIO().start().waitFor();
			if (exit != 0)
				throw new ContextException("AWAVE exited with " + exit, null);
			// The URLs are built without checking that AWAVE wrote each file.
			for (String[] output : new String[][] { { "cdwave.dat", awaveOutputCDWaveDT },
					{ "wavedrag.dat", awaveOutputWaveDragDT }, { "optdist.dat", awaveOptDistDragDT } })
				Contexts.putInValue(context, "out/value/AWAVE/OUTPUT/" + output[0],
						new File(scratchDir, output[0]).toURI().toURL(), output[1]);
		} catch (IOException | InterruptedException e) {
			throw new ContextException("AWAVE failed", e);
		}
		return context;
	}

	public static void main(String[] args) throws Exception {
		provider = new AwaveProvider(args[0]);
		// args[0] is the executable path, and bind fails if the name is already taken.
		LocateRegistry.createRegistry(Registry.REGISTRY_PORT).bind(Sorcer.getActualName("Engineering-Awave"), UnicastRemoteObject.exportObject(provider, 0));
	}
}
