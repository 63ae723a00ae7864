package com.velnevik.stroetest.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPStringUtils {

    /**
     * Splits "a,b,c" at the separator into a list the caller may change.
     */
    public static List<String> stringToList(String src, String separator) {
        return new ArrayList<>(Arrays.asList(src.split(separator)));
    }
}
