// Stand-in for SORCER's Sorcer settings.
package sorcer.util;

public class Sorcer {

	public static String getHome() {
		return System.getProperty("iGrid.home", "stubs");
	}

	public static String getActualName(String name) {
		return name + "-" + System.getProperty("user.name");
	}

	public static void setCodeBase(String[] jars) {
		System.setProperty("java.rmi.server.codebase", String.join(" ", jars));
	}
}
