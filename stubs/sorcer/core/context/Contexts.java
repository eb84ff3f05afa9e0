// Stand-in for SORCER's Contexts.
package sorcer.core.context;

import sorcer.service.Context;

public class Contexts {

	public static void putInValue(Context context, String path, Object value, String association) {
		context.put(path, value);
		context.marks.put(path, association);
	}

	public static boolean hasMarkedValue(Context context, String association) {
		return !context.getMarkedValues(association).isEmpty();
	}
}
