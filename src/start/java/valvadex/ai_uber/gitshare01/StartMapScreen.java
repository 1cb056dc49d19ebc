// The README's start command (mvn -q test -Dtest=StartMapScreen): launches the package's launcher
// activity under Robolectric as Android would, with the map data server stand-in serving
// -Dgeodata.data (default stubs/data), lets the main looper run and prints what the screen holds.
// -Dclick=TITLE then clicks the view of the marker with that title and prints the screen again;
// -Drepl=true starts the screen in REPL mode, as a companion would.
package valvadex.ai_uber.gitshare01;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.Map;
import com.google.appinventor.components.runtime.Marker;
import com.google.youngandroid.runtime;
import geodata.GeoDataServer;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartMapScreen {
  @Test
  public void start() throws Exception {
    // The screen fetches its map data while setup() below raises Initialize, so the server must be
    // up before launch; without -Dgeodata.data it serves stubs/data relative to the working
    // directory.
    GeoDataServer.serve(Paths.get(System.getProperty("geodata.data", "stubs/data")));
    // Boolean.getBoolean is true only when the property reads true, ignoring case, so a missing
    // -Drepl leaves this false; it is set before the activity is built so the screen sees it while
    // being created.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.getBoolean("repl");
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("valvadex.ai_uber.gitshare01");
    Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume; Form.onCreate builds the
    // components and raises Initialize there.
    Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    print(activity);
    String click = System.getProperty("click");
    if (click != null) {
      ArrayList<View> views = new ArrayList<>();
      // Matching is a case-insensitive substring test on each view's text, so -Dclick=beta also
      // finds a marker titled Alphabeta; only the first match is clicked.
      activity.getWindow().getDecorView().findViewsWithText(views, click, View.FIND_VIEWS_WITH_TEXT);
      if (views.isEmpty()) {
        System.out.println("-- no marker is titled " + click);
        return;
      }
      System.out.println("-- clicking the view of marker " + click);
      views.get(0).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      print(activity);
    }
  }

  private static void print(Activity activity) {
    System.out.println("Screen: " + activity.getTitle() + (activity.isFinishing() ? " (finishing)" : ""));
    Map map = ((mapScreen) activity).Map1;
    if (map != null) {
      // Content frame, then the form's vertical layout, then its first child, which is the map's
      // view as long as Map1 was the first component added; its params are what Map.Width and
      // Map.Height set.
      ViewGroup.LayoutParams size = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).getLayoutParams();
      // MATCH_PARENT (-1) prints as fill parent; any other value, WRAP_CONTENT (-2) included,
      // prints as the raw number.
      System.out.println("Map1: centre " + map.Latitude() + "," + map.Longitude() + ", zoom " + map.ZoomLevel() + ", width "
          + (size.width == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent" : size.width) + ", height "
          + (size.height == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent" : size.height));
      for (Marker marker : map.Features()) {
        System.out.println("  Marker " + marker.Title() + " at " + marker.Latitude() + "," + marker.Longitude() + ", infobox " + (marker.EnableInfobox() ? "on" : "off"));
      }
    }
    // The latest dialog may already be dismissed, so only one still showing is printed.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("Dialog: title \"" + shadowOf(dialog).getTitle() + "\", message \"" + shadowOf(dialog).getMessage()
          + "\", button \"" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "\"");
    }
  }
}
