/*
 * Runs the Awave engineering provider end to end: the static block sets the security policy,
 * codebase and system properties and picks a per-OS truth directory, then setUpOnce empties the
 * scratch directory, checks the truth directory and starts the provider from its Ant run file.
 * runAwave sends an example input file to the provider as a network task and stores the returned
 * context in a static field. The three test methods compare each marked output file against the
 * truth files, and cleanup stops the providers and deletes the local and provider scratch
 * directories.
 */
package junit.engineering.awave;

import engineering.core.EngineeringDataFormats;
import engineering.provider.awave.AwaveInterface;
import engineering.provider.awave.AwaveRemoteInterface;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.rmi.RMISecurityManager;

import net.jini.core.transaction.TransactionException;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sorcer.core.context.Contexts;
import sorcer.core.context.ServiceContext;
import sorcer.core.exertion.NetTask;
import sorcer.core.requestor.SorcerTester;
import sorcer.core.signature.NetSignature;
import sorcer.service.Context;
import sorcer.service.ContextException;
import sorcer.service.ExertionException;
import sorcer.service.SignatureException;
import sorcer.util.GenericUtil;
import sorcer.util.Sorcer;

/**
 * Name order runs runAwave first, since "r" sorts before "t", so the output checks read a context
 * the run has already filled.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AwaveTester extends SorcerTester implements EngineeringDataFormats {

	private static String providerName = Sorcer.getActualName("Engineering-Awave");

	private static File engAppHome = new File(engAppsDir, "awave");
	private static File providerHome = new File(engAppHome, "provider");
	private static File providerBin = new File(providerHome, "bin");
	/**
	 * Assigned in the static block from getScratchDir(), so every static helper and test shares
	 * one scratch location.
	 */
	private static File testerScratch = null;
	private static File providerRunAntFile = new File(providerBin, "jeri-awave-prv-run.xml");
	private static String providerService = "executeAwave";
	private static Class<?> providerInterface = AwaveRemoteInterface.class;

	private static File testerHome = new File(engAppHome, "tester");
	private static File testerConfigs = new File(testerHome, "configs");
	private static File testerData = new File(testerHome, "data");
	
	/**
	 * Stays null on an OS that none of the checks match, which setUpOnce turns into a failed
	 * assertion.
	 */
	private static File truthDir = null;

	private static String providerDlJar = "awave-dl.jar";
	private static String thisClassName = "junit.engineering.awave.AwaveTester";
	
	static {
		// The policy file property is set before the RMI security manager is installed.
		System.setProperty("java.security.policy", iGridHome.getAbsolutePath() + "/configs/policy.all");
		System.setSecurityManager(new RMISecurityManager());

		// codebase jars shared by the service provider and the requestor
		Sorcer.setCodeBase(new String[] { providerDlJar, "sorcer-modeling-dl.jar", "sorcer-prv-dl.jar" });

		System.setProperty(R_PROPERTIES_FILENAME, testerConfigs.getAbsolutePath()+"/tester.properties");
		System.setProperty("iGrid.home", iGridHome.getAbsolutePath());
		System.setProperty("doc.root.dir", Sorcer.getHome() + File.separator + "data");

		testerScratch = getScratchDir();

		// The three checks are separate ifs rather than else-ifs, so if more than one matched, the
		// last one would win.
		if (GenericUtil.isLinux()) {
			truthDir = new File(testerData, "linux64");
		}
		if (GenericUtil.isMac()) {
			truthDir = new File(testerData, "mac64");
		}
		if (GenericUtil.isWindows()) {
			truthDir = new File(testerData, "win64");
		}
	}
	
	// shared between the tests and the cleanup after the class
	private static Context context = null;

	@BeforeClass 
	public static void setUpOnce() throws Exception {
		
		// Creates this class reflectively and assigns it to the inherited tester field, then calls
		// init before any provider is started.
		tester = (SorcerTester)Class.forName(thisClassName).newInstance();
		tester.init();
		
		// Deletes leftovers from an earlier run and recreates the directory, so stale outputs
		// cannot satisfy the file checks.
		GenericUtil.deleteFilesAndSubDirs(testerScratch);
		testerScratch.mkdirs();
		
		Assert.assertTrue("problem with truthDir, null.", null != truthDir);
		Assert.assertTrue("problem with truthDir, can't read " + truthDir.getAbsolutePath() + ".",
		           truthDir.canRead());
		
		// The name array and the Ant file array are matched by index, one run file per provider.
		startProvidersAndModels(new String[] { providerName },
				                    new File[] { providerRunAntFile },
				                    testerScratch);
		
	}

	@AfterClass
	public static void cleanup() throws Exception {
		destroyProviders();
		cleanUpScratchInfo(testerScratch, context);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	@Test
	public void runAwave() throws ContextException, TransactionException, ExertionException, IOException, SignatureException {
		
		///////////// build the context
		
		File exampleInput = new File(testerData, "example.inp");
		logger.info("exampleInput = " + exampleInput.getAbsolutePath());
		
	    // The provider gets a URL to the scratch copy of the input, not the source file under the
	    // tester data directory.
	    URL exampleUrl = copyFileToScratchAndGetUrl(exampleInput, testerScratch);
		
		context = new ServiceContext("Tester Context", "Tester Context");
		// Only the main input is set; the output entries are left for the returned context to
		// supply.
		Contexts.putInValue(context, "in/value/AWAVE/INPUT/MAININPUT", exampleUrl, AwaveInterface.awaveInputDT);
		// OUTPUTs are unspecified

		///////////// bind the context and the program together which is the Task
		
		NetSignature method = new NetSignature(providerService, providerInterface, providerName);

		NetTask task = new NetTask("Run" + providerService, "Task to run " + providerName, method);
		task.setContext(context);
		
		logger.info("going to exert()...");
		
		// The exerted task replaces the local one, so its context holds the provider's results.
		task = (NetTask) task.exert(null);
		
		logger.info("Returned Task after exert: " + task);
		// Stored in the static field because each test runs on a new instance, and both the checks
		// and cleanup need it.
		context = task.getContext();
		logger.info("context = " + context);
		
	}
	
	@Test
	public void testCdWaveFile() throws ContextException {
		// Compares the scratch files marked with the CD wave output type against the matching
		// files under the truth directory.
		assertFilesWithMarkedValue(context, testerScratch, truthDir.getAbsolutePath(), AwaveInterface.awaveOutputCDWaveDT);
	}
	
	@Test
	public void testWaveDragFile() throws ContextException {
		assertFilesWithMarkedValue(context, testerScratch, truthDir.getAbsolutePath(), AwaveInterface.awaveOutputWaveDragDT);
	}

	@Test
	public void testOptDistFile() throws ContextException {
		assertFilesWithMarkedValue(context, testerScratch, truthDir.getAbsolutePath(), AwaveInterface.awaveOptDistDragDT);
	}

	///////////////////////////////////////////////////

	private static void cleanUpScratchInfo(File scratchDir, Context context)
			throws ContextException {
		// blow away the scratch area
		GenericUtil.deleteFilesAndSubDirs(scratchDir);
		scratchDir.delete();

		// hook for the client to delete a remote dir too
		// specified as a marked value in the returned context
		// after a caller has finished with the exertion.
		// Notice that this way, a single (possibly remote)
		// dir is cleaned up by one requestor.
		if (Contexts.hasMarkedValue(context,
				"dnt|provider|object|scratchDir")) {
			// Only the first value marked as the provider scratch directory is read, and it is
			// cast to a String path.
			File prvScratchDir = new File((String) context.getMarkedValues(
							"dnt|provider|object|scratchDir").get(0));
			GenericUtil.deleteFilesAndSubDirs(prvScratchDir);
			prvScratchDir.delete();
		}
	}


}
