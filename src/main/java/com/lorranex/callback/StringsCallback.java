/*
 * Callback that hands a list of strings to its implementer.
 */
package com.lorranex.callback;

import java.util.List;

public interface StringsCallback {

    void onStringsReceived(List<String> list);
}
