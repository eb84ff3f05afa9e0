// Stand-in for SORCER's GenericUtil.
package sorcer.util;

import java.io.File;

public class GenericUtil {

	private static String os = System.getProperty("os.name");

	public static boolean isLinux() {
		return os.startsWith("Linux");
	}

	public static boolean isMac() {
		return os.startsWith("Mac");
	}

	public static boolean isWindows() {
		return os.startsWith("Windows");
	}

	public static void deleteFilesAndSubDirs(File dir) {
		File[] files = dir.listFiles();
		if (files != null)
			for (File file : files) {
				deleteFilesAndSubDirs(file);
				file.delete();
			}
	}
}
