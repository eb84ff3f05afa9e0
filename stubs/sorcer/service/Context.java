// Stand-in for SORCER's Context: values by path, paths marked by association.
package sorcer.service;

import java.util.*;

public class Context extends LinkedHashMap<String, Object> {

	public final Map<String, String> marks = new HashMap<>();

	public List<Object> getMarkedValues(String association) {
		List<Object> values = new ArrayList<>();
		forEach((path, value) -> {
			if (association.equals(marks.get(path)))
				values.add(value);
		});
		return values;
	}
}
