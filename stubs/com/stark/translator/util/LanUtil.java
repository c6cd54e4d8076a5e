// Replacement for the maker's translator kit (not served): the target languages offered.
package com.stark.translator.util;

import java.util.ArrayList;
import java.util.List;

import stark.common.other.LanCode;

public final class LanUtil {
    private LanUtil() {
    }

    /** Every language except AUTO, in declaration order. */
    public static List<LanCode> getLanguageList() {
        List<LanCode> list = new ArrayList<>();
        for (LanCode code : LanCode.values()) {
            if (code != LanCode.AUTO) list.add(code);
        }
        return list;
    }
}
