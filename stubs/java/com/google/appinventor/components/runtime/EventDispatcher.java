// Stand-in for the component runtime's EventDispatcher: which component events each form handles,
// and the dispatch that components raise their events through.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class EventDispatcher {
  /** For each form, its (component name, event name) registrations. */
  private static final HashMap<HandlesEventDispatching, LinkedHashSet<List<String>>> registry = new HashMap<>();

  private static LinkedHashSet<List<String>> registrations(HandlesEventDispatching dispatcher) {
    return registry.computeIfAbsent(dispatcher, d -> new LinkedHashSet<>());
  }

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations(dispatcher).add(List.of(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations(dispatcher).remove(List.of(componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to the form under each component name registered for it, then to the form's
   * generic handlers, telling them whether a named handler took it. True when one did.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    boolean handled = false;
    for (List<String> registration : new ArrayList<>(registrations(dispatcher))) {
      if (registration.get(1).equals(eventName)
          && dispatcher.dispatchEvent(component, registration.get(0), eventName, args)) {
        handled = true;
      }
    }
    dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
