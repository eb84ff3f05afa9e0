// Stand-in for SORCER's SorcerTester.
package sorcer.core.requestor;

import java.io.*;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.*;
import java.rmi.registry.LocateRegistry;
import java.util.List;
import java.util.logging.Logger;
import org.apache.tools.ant.*;
import org.junit.Assert;
import sorcer.service.*;
import sorcer.util.Sorcer;

public class SorcerTester {

	public static final String R_PROPERTIES_FILENAME = "requestor.properties.file";
	protected static Logger logger = Logger.getLogger("sorcer.requestor");
	protected static File iGridHome = new File(Sorcer.getHome());
	protected static File engAppsDir = new File("apps");
	protected static SorcerTester tester;
	private static String[] providerNames = {};

	public void init() throws IOException {
		try (InputStream in = new FileInputStream(System.getProperty(R_PROPERTIES_FILENAME))) {
			System.getProperties().load(in);
		}
	}

	public static File getScratchDir() {
		return new File("target/scratch");
	}

	public static void startProvidersAndModels(String[] names, File[] runFiles, File scratchDir) {
		providerNames = names;
		for (File runFile : runFiles) {
			Project project = new Project();
			project.init();
			ProjectHelper.configureProject(project, runFile);
			project.executeTarget(project.getDefaultTarget());
		}
	}

	public static void destroyProviders() throws Exception {
		for (String name : providerNames)
			LocateRegistry.getRegistry("localhost").unbind(name);
	}

	public static URL copyFileToScratchAndGetUrl(File file, File scratchDir) throws IOException {
		File copy = new File(scratchDir, file.getName());
		Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return copy.toURI().toURL();
	}

	public static void assertFilesWithMarkedValue(Context context, File scratchDir, String truthDir, String association)
			throws ContextException {
		List<Object> urls = context.getMarkedValues(association);
		Assert.assertFalse("nothing marked " + association, urls.isEmpty());
		try {
			for (Object url : urls) {
				Path file = Paths.get(((URL) url).toURI());
				Assert.assertEquals(file.toString(), Files.readString(Paths.get(truthDir, file.getFileName().toString())),
						Files.readString(file));
			}
		} catch (IOException | URISyntaxException e) {
			throw new ContextException("can't read " + association, e);
		}
	}
}
