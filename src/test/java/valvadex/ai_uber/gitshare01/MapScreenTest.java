/*
 * Drives the launched screen under Robolectric and checks what it builds and how it answers
 * events. Each test calls start, which writes an optional catalogue into a fresh temporary
 * directory, serves it with GeoDataServer, launches the launcher activity and idles the main
 * looper so Initialize and any dialog it raised have run. Tests then rebind handler names in the
 * form environment or raise events again through EventDispatcher or the form's procedures. They
 * read the outcome from Map1's markers, the latest showing AlertDialog, a Recorder's captured
 * arguments or the log.
 */
package valvadex.ai_uber.gitshare01;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Map;
import com.google.appinventor.components.runtime.Marker;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import geodata.GeoDataServer;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
  private static final String DATA = "https://geodata.example/";
  private static final String CATALOGUE = DATA + "gitshareData1/map.geojson";
  /**
   * GeoJSON puts longitude first, so Alpha lands at latitude 48.86, longitude 2.35; LoadFromURL
   * skips the LineString, leaving two markers, Alpha then Beta.
   */
  private static final String TWO_POINTS_AND_A_LINE = "{\"type\": \"FeatureCollection\", \"features\": ["
      + "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [2.35, 48.86]}, \"properties\": {\"title\": \"Alpha\"}},"
      + "{\"type\": \"Feature\", \"geometry\": {\"type\": \"LineString\", \"coordinates\": [[2.3, 48.8], [2.4, 48.9]]}, \"properties\": {\"title\": \"Line\"}},"
      + "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [2.29, 48.84]}, \"properties\": {\"title\": \"Beta\"}}]}";
  private static final Object[] LOAD_ERROR_ARGS = {CATALOGUE, 500, "Server Error"};

  /** Serves catalogue as the catalogue file (no file where null), then launches the package's launcher activity. */
  private static mapScreen start(String catalogue) throws Exception {
    // A fresh directory per call keeps one test's catalogue from reaching another; with catalogue
    // null the file is absent, and a request for CATALOGUE gets 404 Not Found.
    Path root = Files.createTempDirectory("geodata");
    if (catalogue != null) {
      Files.createDirectories(root.resolve("gitshareData1"));
      Files.writeString(root.resolve("gitshareData1/map.geojson"), catalogue);
    }
    GeoDataServer.serve(root);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("valvadex.ai_uber.gitshare01");
    assertEquals(mapScreen.class.getName(), launch.getComponent().getClassName());
    mapScreen form = Robolectric.buildActivity(mapScreen.class, launch).setup().get();
    // Runs what setup() left posted on the main looper, so a dialog raised during Initialize is
    // already showing when a test looks.
    shadowOf(Looper.getMainLooper()).idle();
    return form;
  }

  private static SimpleSymbol symbol(String name) {
    // Equal names give one interned symbol, which the assertSame on symbolAppend's result relies
    // on.
    return misc.string$To$Symbol(name);
  }

  private static AlertDialog dialog() {
    // getLatestAlertDialog can return a dialog already dismissed; treating that as none lets tests
    // assert that nothing is on screen.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  private static List<String> texts(Object list) {
    // String.valueOf turns each element into a Java String so the list compares with Arrays.asList
    // of literals; anything but an LList fails the cast.
    return Arrays.stream(((LList) list).toArray()).map(String::valueOf).collect(Collectors.toList());
  }

  /** A handler that keeps the arguments of its last call. */
  private static class Recorder extends Procedure {
    /**
     * Null until the first call; each later call replaces it, so only the latest arguments remain.
     */
    Object[] args;

    @Override
    public Object applyN(Object[] args) {
      this.args = args;
      return null;
    }
  }

  private static Procedure throwing(RuntimeException failure) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw failure;
      }
    };
  }

  /**
   * Shared by the normal and the REPL start, so both paths must yield the same screen.
   */
  private static void assertScreenBuilt(mapScreen form) {
    assertEquals("mapScreen", form.getTitle().toString());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, form.getRequestedOrientation());
    assertEquals(48.85, form.Map1.Latitude(), 0);
    assertEquals(2.34, form.Map1.Longitude(), 0);
    assertEquals(12, form.Map1.ZoomLevel());
    ViewGroup.LayoutParams size = ((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).getLayoutParams();
    assertEquals(MATCH_PARENT, size.width);
    assertEquals(MATCH_PARENT, size.height);
    assertSame(form.Map1, form.lookupInFormEnvironment(symbol("Map1")));
    assertSame(form.Notifier1, form.lookupInFormEnvironment(symbol("Notifier1")));
    Environment globals = form.global$Mnvar$Mnenvironment;
    assertEquals(CATALOGUE, globals.get(symbol("g$URLgeoJSONCatalog")).toString());
    assertEquals(Arrays.asList(CATALOGUE, DATA + "gitshareData1/map1.geojson", DATA + "gitshareData1/map1a.geojson",
        DATA + "gitshareData1/map2.geojson", DATA + "gitshareData1/map3.geojson"), texts(globals.get(symbol("g$goodgeoJSON"))));
    assertEquals(Arrays.asList(DATA + "gitshareErrors1/mapErrMissingGeojson", DATA + "gitshareErrors1/mapErrFormat.geojson", DATA,
        DATA + "gitshareErrors1/mapErrColor.geojson", DATA + "gitshareErrors1/mapErrSvg.geojson"), texts(globals.get(symbol("g$badgeoJSON"))));
    assertTrue(globals.isBound(symbol("*the-null-value*")));
    assertNull(globals.get(symbol("*the-null-value*")));
    // Initialize ran (the markers), and the other two events reach the screen's handlers.
    assertEquals(2, form.Map1.Features().size());
    // dispatchEvent is true only when a handler under a registered component name took the event,
    // so these show that Map1$LoadError and the form's ErrorOccurred handler are registered.
    assertTrue(EventDispatcher.dispatchEvent(form.Map1, "LoadError", LOAD_ERROR_ARGS));
    assertTrue(EventDispatcher.dispatchEvent(form, "ErrorOccurred", form.Map1, "LoadFromURL", 1, "m"));
  }

  @Test
  public void startBuildsTheScreen() throws Exception {
    assertScreenBuilt(start(TWO_POINTS_AND_A_LINE));
  }

  @Test
  public void replStartsTheScreenThroughTheCurrentForm() throws Exception {
    // A static flag, so finally restores it; otherwise later tests in the same JVM would start in
    // REPL mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      mapScreen form = start(TWO_POINTS_AND_A_LINE);
      // In this mode components$Mncreate is left empty, yet the checks below still find every
      // component built.
      assertSame(LList.Empty, form.components$Mnto$Mncreate);
      assertScreenBuilt(form);
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  @Test
  public void initializeLoadsEachPointFeatureAsAMarker() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    List<Marker> markers = form.Map1.Features();
    assertEquals(2, markers.size());
    assertEquals("Alpha", markers.get(0).Title());
    assertEquals(48.86, markers.get(0).Latitude(), 0);
    assertEquals(2.35, markers.get(0).Longitude(), 0);
    assertEquals("Beta", markers.get(1).Title());
    assertEquals(48.84, markers.get(1).Latitude(), 0);
    assertEquals(2.29, markers.get(1).Longitude(), 0);
    assertNull(dialog());
  }

  @Test
  public void aFailedLoadRaisesLoadErrorAndShowsNothing() throws Throwable {
    // No catalogue file, so Initialize's load gets 404 and raises LoadError; the screen's
    // Map1$LoadError handler shows no dialog.
    mapScreen form = start(null);
    assertTrue(form.Map1.Features().isEmpty());
    assertNull(dialog());
    // A generic handler sees LoadError after Map1$LoadError has taken it.
    Recorder loadError = new Recorder();
    // Binding the any$ name is enough for a generic handler to be reached; no delegation
    // registration is needed.
    form.addToFormEnvironment(symbol("any$Map$LoadError"), loadError);
    form.mapScreen$Initialize();
    // A generic handler gets the component and the not-already-handled flag ahead of the event's
    // own arguments; the flag is false because Map1$LoadError took the event.
    assertEquals(Arrays.asList(form.Map1, false, CATALOGUE, 404, "Not Found"), Arrays.asList(loadError.args));
    // The .invalid domain never resolves, so the fetch throws IOException and LoadFromURL reports
    // response code 0.
    form.addToGlobalVarEnvironment(symbol("g$URLgeoJSONCatalog"), "https://unknown.invalid/map.geojson");
    form.mapScreen$Initialize();
    assertEquals(0, loadError.args[3]);
    assertNull(dialog());
    assertFalse(form.isFinishing());
  }

  @Test
  public void clickingAMarkerEnablesItsInfoboxAlone() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    ArrayList<View> views = new ArrayList<>();
    // Matches views whose text contains Beta, ignoring case; only the second marker's view does.
    form.getWindow().getDecorView().findViewsWithText(views, "Beta", View.FIND_VIEWS_WITH_TEXT);
    // The listener raises Click through EventDispatcher, and the screen's marker click handler
    // turns on the infobox of the clicked marker alone.
    views.get(0).performClick();
    assertFalse(form.Map1.Features().get(0).EnableInfobox());
    assertTrue(form.Map1.Features().get(1).EnableInfobox());
    assertNull(dialog());
  }

  @Test
  public void theMarkerClickHandlerRefusesAnotherComponent() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    // Binds the marker click handler under the Notifier's generic name so it receives a component
    // that is not a Marker.
    form.addToFormEnvironment(symbol("any$Notifier$Click"), form.any$Marker$Click);
    form.dispatchGenericEvent(form.Notifier1, "Click", true, new Object[0]);
    AlertDialog alert = dialog();
    assertEquals("Problem with application", shadowOf(alert).getTitle().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    for (Marker marker : form.Map1.Features()) {
      assertFalse(marker.EnableInfobox());
    }
  }

  @Test
  public void errorOccurredShowsNotifierDialog() throws Exception {
    // The body is not JSON, so LoadFromURL's JSONException becomes ErrorOccurred with
    // ERROR_INVALID_GEOJSON, which the screen's handler shows through the Notifier.
    mapScreen form = start("this is not json");
    AlertDialog dialog = dialog();
    assertEquals("Error : " + Map.ERROR_INVALID_GEOJSON, shadowOf(dialog).getTitle().toString());
    String message = shadowOf(dialog).getMessage().toString();
    // The JSONException's own text follows message, so only the fixed start and end are compared.
    assertTrue(message, message.startsWith("component : Map1<br>function : LoadFromURL<br>message : \n") && message.endsWith("<br>"));
    assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    // dispatchErrorOccurredEvent joins its message arguments with spaces; with the single argument
    // M the message is exactly M, so the whole text can be checked.
    form.dispatchErrorOccurredEvent(form.Map1, "LoadFromURL", 7, "M");
    assertEquals("Error : 7", shadowOf(dialog()).getTitle().toString());
    assertEquals("component : Map1<br>function : LoadFromURL<br>message : \nM<br>", shadowOf(dialog()).getMessage().toString());
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlert() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    // Rebinding the named handler in the form environment replaces the screen's own; a handler
    // that throws makes dispatchEvent return false.
    form.addToFormEnvironment(symbol("Map1$LoadError"), throwing(new IllegalStateException("broken")));
    assertFalse(form.dispatchEvent(form.Map1, "Map1", "LoadError", LOAD_ERROR_ARGS));
    assertEquals("Runtime Error", shadowOf(dialog()).getTitle().toString());
    form.addToFormEnvironment(symbol("Map1$LoadError"), throwing(new YailRuntimeError("bad index", "Bad list index")));
    assertFalse(form.dispatchEvent(form.Map1, "Map1", "LoadError", LOAD_ERROR_ARGS));
    AlertDialog alert = dialog();
    // A YailRuntimeError shows its error type as the title and its message as the body.
    assertEquals("Bad list index", shadowOf(alert).getTitle().toString());
    assertEquals("bad index", shadowOf(alert).getMessage().toString());
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The button's action runs through the main looper, so it must be idled before the form is
    // seen finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void stopBlocksExecutionEndsTheHandlerQuietly() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    form.addToFormEnvironment(symbol("Map1$LoadError"), throwing(new StopBlocksExecution()));
    // StopBlocksExecution counts as not handled, yet shows no dialog.
    assertFalse(form.dispatchEvent(form.Map1, "Map1", "LoadError", LOAD_ERROR_ARGS));
    assertNull(dialog());
  }

  @Test
  public void aMissingPermissionRaisesPermissionDenied() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    Recorder denied = new Recorder();
    form.addToFormEnvironment(symbol("mapScreen$PermissionDenied"), denied);
    // EventDispatcher offers events only to registered component names, so the PermissionDenied
    // handler is reached only after this registration.
    EventDispatcher.registerEventForDelegation(form, "mapScreen", "PermissionDenied");
    form.addToFormEnvironment(symbol("Map1$LoadError"), throwing(new PermissionException("ACCESS_FINE_LOCATION")));
    assertFalse(form.dispatchEvent(form.Map1, "Map1", "LoadError", LOAD_ERROR_ARGS));
    // A PermissionException in a handler becomes PermissionDenied with the component, the event's
    // name as the function name and the missing permission.
    assertEquals(Arrays.asList(form.Map1, "LoadError", "ACCESS_FINE_LOCATION"), Arrays.asList(denied.args));
    assertNull(dialog());
    // In the form's own PermissionNeeded handler it is a runtime error instead.
    form.addToFormEnvironment(symbol("mapScreen$PermissionNeeded"), throwing(new PermissionException("CAMERA")));
    form.dispatchEvent(form, "mapScreen", "PermissionNeeded", new Object[0]);
    assertNotNull(dialog());
  }

  @Test
  public void anEventForAnUnboundNameDropsItsDelegation() throws Exception {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    Recorder ghost = new Recorder();
    form.addToFormEnvironment(symbol("Ghost$LoadError"), ghost);
    EventDispatcher.registerEventForDelegation(form, "Ghost", "LoadError");
    // Still true, since Map1$LoadError takes the event; offering it under the unbound name Ghost
    // is what drops that registration.
    assertTrue(EventDispatcher.dispatchEvent(form.Map1, "LoadError", LOAD_ERROR_ARGS));
    form.addToFormEnvironment(symbol("Ghost"), form.Map1);
    // Had the registration survived, binding Ghost would now route the event to Ghost$LoadError;
    // the recorder staying empty shows it was removed.
    EventDispatcher.dispatchEvent(form.Map1, "LoadError", LOAD_ERROR_ARGS);
    assertNull(ghost.args);
  }

  @Test
  public void theScreensProceduresCheckTheirArguments() throws Throwable {
    mapScreen form = start(TWO_POINTS_AND_A_LINE);
    // apply1 and apply2 call the procedure with one or two arguments; the second is what lookup
    // returns for an unbound name.
    assertSame(form.Map1, form.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Map1")));
    assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "none"));
    // A String in place of a symbol is rejected with WrongType naming the procedure and the
    // argument's position; the fourth argument of dispatchEvent, which must be an Object[], fails
    // the same way below.
    WrongType wrong = assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Map1"));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 1 to lookup-in-form-environment"));
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.Map1, "Map1", "LoadError", LOAD_ERROR_ARGS));
    wrong = assertThrows(WrongType.class, () -> form.dispatchEvent.apply4(form.Map1, "Map1", "LoadError", "u"));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 4 to dispatchEvent"));
    form.dispatchGenericEvent.apply4(form.Map1.Features().get(0), "Click", true, new Object[0]);
    assertTrue(form.Map1.Features().get(0).EnableInfobox());
    form.process$Mnexception.apply1(new YailRuntimeError("m", "Some error"));
    assertEquals("Some error", shadowOf(dialog()).getTitle().toString());
    // The text appears as the first log under the RetValManager tag, the tag
    // RetValManager.sendError logs with.
    form.send$Mnerror.apply1("lost connection");
    assertEquals("lost connection", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    // symbolAppend joins symbol names into one symbol; an element that is a String fails in the
    // symbol->string conversion.
    assertSame(symbol("mapScreen$Map1"), mapScreen.symbolAppend(new Object[] {symbol("mapScreen$"), symbol("Map1")}));
    wrong = assertThrows(WrongType.class, () -> mapScreen.symbolAppend(new Object[] {symbol("a"), "b"}));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 1 to symbol->string"));
  }
}
