// Stand-in for the block language's runtime module. Components are named by symbols, looked up in
// the current form's environment (the form's own name gives the form); their properties and methods
// are found on them by name. Arguments are coerced to the types that the blocks give.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.Field;
import java.util.Arrays;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** Set TRUE by a companion, which evaluates a screen's blocks into the form at once. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod(null, 0, "make-yail-list", -4096) {
    @Override
    public Object applyN(Object[] items) {
      return LList.makeList(items, 0);
    }
  };

  private static final Object NOT_COERCED = new Object();

  /** The module body. Its definitions are this class's static members; it makes the active form current. */
  @Override
  public void run() {
    setThisForm();
  }

  /** Readies the runtime for the form whose blocks have just been read. */
  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Event arguments here (components, text, numbers, booleans) are already block values. */
  public static Object sanitizeComponentData(Object data) {
    return data;
  }

  private static Environment environment(String field) throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  private static Object lookupComponent(Object component) throws Throwable {
    if (!(component instanceof Symbol)) {
      return component;
    }
    Object form = $Stthis$Mnform$St;
    return component.toString().equals(form.getClass().getSimpleName()) ? form : environment("form$Mnenvironment").get((Symbol) component);
  }

  /** Text of a value; a component's text is the name that the current form holds it under. */
  private static String toText(Object value) throws Throwable {
    Object form = $Stthis$Mnform$St;
    if (value instanceof Component) {
      for (Field field : form.getClass().getFields()) {
        if (field.get(form) == value) {
          return field.getName();
        }
      }
    }
    return String.valueOf(value);
  }

  private static Object coerce(Object value, Object type) throws Throwable {
    switch (type.toString()) {
      case "text":
        return toText(value);
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
          return NOT_COERCED;
        }
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCED;
      default:
        return value;
    }
  }

  private static Object[] coerceArgs(Object operation, Object args, Object types) throws Throwable {
    Object[] values = ((LList) args).toArray();
    Object[] kinds = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      Object value = coerce(values[i], kinds[i]);
      if (value == NOT_COERCED) {
        signalRuntimeError("The operation " + operation + " cannot accept the arguments: " + Arrays.toString(values), "Bad arguments to " + operation);
      }
      values[i] = value;
    }
    return values;
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceArgs(name, args, types));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookupComponent(component), method)).applyN(coerceArgs(method, args, types));
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
  }

  /** As setAndCoerceProperty$Ex, for a component that must be of the class that componentClass names. */
  public static Object setAndCoercePropertyAndCheck$Ex(Object component, Object componentClass, Object property, Object value, Object type) throws Throwable {
    Object target = lookupComponent(component);
    if (!Class.forName(componentClass.toString()).isInstance(target)) {
      signalRuntimeError("Property setter was expecting a " + componentClass + " component but got a " + target.getClass().getSimpleName() + " instead.", "Problem with application");
    }
    return setAndCoerceProperty$Ex(target, property, value, type);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) throws Throwable {
    Environment globals = environment("global$Mnvar$Mnenvironment");
    return globals.isBound((Symbol) name) ? globals.get((Symbol) name) : defaultValue;
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    environment("global$Mnvar$Mnenvironment").put((Symbol) name, value);
    return null;
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    environment("form$Mnenvironment").put((Symbol) name, value);
    return null;
  }

  /** Builds the component in its container, binds it by name and in the form's field, applies its property thunk and initializes it. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment(name, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static Object getDisplayRepresentation(Object value) throws Throwable {
    return toText(value);
  }
}
