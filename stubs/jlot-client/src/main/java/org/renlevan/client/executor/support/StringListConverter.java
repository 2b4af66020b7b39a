// Jlot client stand-in: a list of strings as one comma separated option.
package org.renlevan.client.executor.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListConverter {

    public String toString(List<String> list) {
        return String.join(",", list);
    }

    public List<String> toList(String string) {
        return string.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(string.split(",")));
    }

}
