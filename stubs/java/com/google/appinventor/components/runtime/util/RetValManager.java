// Stand-in for the component runtime's RetValManager: keeps the errors that a companion would
// fetch, and logs them.
package com.google.appinventor.components.runtime.util;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class RetValManager {
  private static final List<String> errors = new ArrayList<>();

  public static void sendError(String error) {
    errors.add(error);
    Log.e("RetValManager", String.valueOf(error));
  }
}
