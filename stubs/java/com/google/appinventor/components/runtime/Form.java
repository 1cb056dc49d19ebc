// Stand-in for the component runtime's Form: a screen. It lays its components out one below the
// other, builds them through $define, then raises its Initialize event.
package com.google.appinventor.components.runtime;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.stream.Collectors;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  /** The view that components put their own views in. */
  LinearLayout layout;
  private String appName;
  private boolean showListsAsJson;
  private String sizing;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Runs the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** Raises ErrorOccurred(component, functionName, errorNumber, message); the message joins messageArgs. */
  public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, Object... messageArgs) {
    String message = Arrays.stream(messageArgs).map(String::valueOf).collect(Collectors.joining(" "));
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }

  public void AppName(String name) {
    appName = name;
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowListsAsJson(boolean json) {
    showListsAsJson = json;
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void Title(String title) {
    setTitle(title);
  }
}
