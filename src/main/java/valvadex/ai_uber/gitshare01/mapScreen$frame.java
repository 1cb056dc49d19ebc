/*
 * Routes numbered procedure calls of a Kawa module onto the mapScreen instance held in $main or
 * onto mapScreen's static value methods. Each call arrives as a ModuleMethod whose selector picks
 * the target. First a matchN method checks that the selector takes that many arguments and, for
 * some selectors, checks argument classes. It then stores the arguments in the CallContext, sets
 * proc, and sets pc to the argument count. The applyN method of the same arity runs the target,
 * returning Values.empty for void targets and Boolean.TRUE or Boolean.FALSE for boolean ones,
 * while selectors not handled here go to ModuleBody's own versions.
 */
package valvadex.ai_uber.gitshare01;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class mapScreen$frame extends ModuleBody
{
  /**
   * Target for every instance call. The applyN methods read it without a null check, so it must be
   * set before any selector other than the static value methods (nullValue and the like) is applied.
   */
  mapScreen $main;

  /**
   * Accepts a zero-argument call for each listed selector and for 19. No argument exists to check,
   * so each case only records the procedure and sets pc to 0.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match0(moduleMethod, callContext);
    case 25:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 22:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 24:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 27:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 28:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 20:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 21:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 18:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    // Selector 19 has no body of its own and runs the shared tail after the switch.
    case 19:
    }
    callContext.proc = moduleMethod;
    callContext.pc = 0;
    return 0;
  }

  /**
   * Returning 0 means the call matches. Selectors 2, 14, 7 and 5 also reject an argument of the
   * wrong class (Bundle, Throwable, Symbol), so a mismatch is reported before apply1 runs; pc of 1
   * records that one value was stored.
   */
  public int match1(ModuleMethod moduleMethod, Object paramObject, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match1(moduleMethod, paramObject, callContext);
    case 1:
      callContext.value1 = paramObject;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 3:
      callContext.value1 = paramObject;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 12:
      callContext.value1 = paramObject;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 13:
      callContext.value1 = paramObject;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 2:
      if ((paramObject instanceof Bundle))
      {
        callContext.value1 = paramObject;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      // The negative codes in this class step by one per argument position, from -786431 for the
      // first argument to -786428 for the fourth, so the caller can tell which argument failed.
      return -786431;
    case 14:
      if ((paramObject instanceof Throwable))
      {
        callContext.value1 = paramObject;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      return -786431;
    case 7:
      if ((paramObject instanceof Symbol))
      {
        callContext.value1 = paramObject;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      return -786431;
    // Selector 5 falls through to the Symbol check below; match2 also accepts it, so it takes
    // either one or two arguments.
    case 5:
    }
    if ((paramObject instanceof Symbol))
    {
      callContext.value1 = paramObject;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return -786431;
  }

  /**
   * For selectors 4, 8 and 5 only the first argument is checked for Symbol; the second is stored
   * unchecked because apply2 passes it on as a plain Object.
   */
  public int match2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match2(moduleMethod, paramObject1, paramObject2, callContext);
    case 23:
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 9:
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 11:
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 17:
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 4:
      if (!(paramObject1 instanceof Symbol))
        return -786431;
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 8:
      if (!(paramObject1 instanceof Symbol))
        return -786431;
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 5:
    }
    if (!(paramObject1 instanceof Symbol))
      return -786431;
    callContext.value1 = paramObject1;
    callContext.value2 = paramObject2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  }

  /**
   * Selector 29 is the only three-argument selector handled here, and all three arguments pass
   * through unchecked.
   */
  public int match3(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match3(moduleMethod, paramObject1, paramObject2, paramObject3, callContext);
    case 29:
    }
    callContext.value1 = paramObject1;
    callContext.value2 = paramObject2;
    callContext.value3 = paramObject3;
    callContext.proc = moduleMethod;
    callContext.pc = 3;
    return 0;
  }

  /**
   * Checks run in argument order and stop at the first failure, so for selector 15 a non-Component
   * first argument returns -786431 even if later ones are also wrong. Selector 16 leaves its third
   * argument unchecked because apply4 turns it into a boolean instead of casting it.
   */
  public int match4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4, callContext);
    case 26:
      callContext.value1 = paramObject1;
      callContext.value2 = paramObject2;
      callContext.value3 = paramObject3;
      callContext.value4 = paramObject4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    case 16:
      if (!(paramObject1 instanceof Component))
        return -786431;
      callContext.value1 = paramObject1;
      if (!(paramObject2 instanceof String))
        return -786430;
      callContext.value2 = paramObject2;
      callContext.value3 = paramObject3;
      if (!(paramObject4 instanceof Object[]))
        return -786428;
      callContext.value4 = paramObject4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    case 15:
      if (!(paramObject1 instanceof Component))
        return -786431;
      callContext.value1 = paramObject1;
      if (!(paramObject2 instanceof String))
        return -786430;
      callContext.value2 = paramObject2;
      if (!(paramObject3 instanceof String))
        return -786429;
      callContext.value3 = paramObject3;
      if (!(paramObject4 instanceof Object[]))
        return -786428;
      callContext.value4 = paramObject4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    // Selector 10 falls out to the shared tail and accepts any four values.
    case 10:
    }
    callContext.value1 = paramObject1;
    callContext.value2 = paramObject2;
    callContext.value3 = paramObject3;
    callContext.value4 = paramObject4;
    callContext.proc = moduleMethod;
    callContext.pc = 4;
    return 0;
  }

  /**
   * Selectors 25 and 19 call the instance in $main and need it set; the other selectors call
   * static value methods and work without it. Selector 19 runs $define and returns Values.empty as
   * its no-value result.
   */
  public Object apply0(ModuleMethod moduleMethod)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.apply0(moduleMethod);
    case 25:
      return $main.mapScreen$Initialize();
    case 22:
      return mapScreen.errorGeoJsonListValue();
    case 24:
      return mapScreen.formSettingsValue();
    case 27:
      return mapScreen.map1PropertiesValue();
    case 28:
      return mapScreen.map1PropertiesValueAlt();
    case 19:
      $main.$define();
      return Values.empty;
    case 20:
      return mapScreen.urlCatalogValue();
    case 21:
      return mapScreen.goodGeoJsonListValue();
    // Selector 18 falls out of the switch and returns nullValue.
    case 18:
    }
    return mapScreen.nullValue();
  }

  /**
   * Void targets return Values.empty, and selector 7 turns the Java boolean from
   * isBoundInFormEnvironment into Boolean.TRUE or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod moduleMethod, Object paramObject)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.apply1(moduleMethod, paramObject);
    case 1:
      return $main.getSimpleName(paramObject);
    case 12:
      $main.addToFormDoAfterCreation(paramObject);
      return Values.empty;
    case 13:
      $main.sendError(paramObject);
      return Values.empty;
    case 3:
      $main.androidLogForm(paramObject);
      return Values.empty;
    case 14:
      $main.processException(paramObject);
      return Values.empty;
    case 2:
      Bundle bundle;
      // match1 has already checked the class, so this cast fails only when apply1 is reached
      // without it, and the WrongType then names onCreate and argument 1. A null argument passes
      // the cast, although match1 would have rejected it, since null is never an instance of
      // Bundle.
      try
      {
        bundle = (Bundle)paramObject;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, paramObject);
      }
      $main.onCreate(bundle);
      return Values.empty;
    // With one argument, selector 5 calls the one-parameter lookupInFormEnvironment; apply2
    // handles the two-argument form.
    case 5:
      Symbol name;
      try
      {
        name = (Symbol)paramObject;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, paramObject);
      }
      return $main.lookupInFormEnvironment(name);
    // Selector 7 falls out to the is-bound check below, which reports a non-Symbol as argument 1
    // of is-bound-in-form-environment.
    case 7:
    }
    Symbol name;
    try
    {
      name = (Symbol)paramObject;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "is-bound-in-form-environment", 1, paramObject);
    }
    if ($main.isBoundInFormEnvironment(name))
      return Boolean.TRUE;
    return Boolean.FALSE;
  }

  /**
   * Selectors 23 and 17 return the instance method's result; selectors 11, 9, 8 and 4 store values
   * and return Values.empty.
   */
  public Object apply2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.apply2(moduleMethod, paramObject1, paramObject2);
    case 23:
      return $main.any$Marker$Click(paramObject1, paramObject2);
    case 17:
      return $main.lookupHandler(paramObject1, paramObject2);
    case 11:
      $main.addToGlobalVars(paramObject1, paramObject2);
      return Values.empty;
    case 9:
      $main.addToEvents(paramObject1, paramObject2);
      return Values.empty;
    case 8:
      Symbol varName;
      try
      {
        varName = (Symbol)paramObject1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, paramObject1);
      }
      $main.addToGlobalVarEnvironment(varName, paramObject2);
      return Values.empty;
    case 5:
      Symbol name;
      try
      {
        name = (Symbol)paramObject1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, paramObject1);
      }
      // The second argument goes to the two-parameter lookupInFormEnvironment overload as its
      // extra parameter.
      return $main.lookupInFormEnvironment(name, paramObject2);
    // Selector 4 falls out to the add-to-form-environment code below, where only the name needs a
    // cast.
    case 4:
    }
    Symbol name;
    try
    {
      name = (Symbol)paramObject1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "add-to-form-environment", 1, paramObject1);
    }
    $main.addToFormEnvironment(name, paramObject2);
    return Values.empty;
  }

  /**
   * Only selector 29 is served here; any other three-argument selector goes to ModuleBody.
   */
  public Object apply3(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3)
    throws Throwable
  {
    if (moduleMethod.selector == 29)
      return $main.Map1$LoadError(paramObject1, paramObject2, paramObject3);
    return super.apply3(moduleMethod, paramObject1, paramObject2, paramObject3);
  }

  /**
   * Each cast targets the same class match4 checked for that position, and its WrongType carries
   * that position. Errors raised here therefore line up with the codes match4 returns.
   */
  public Object apply4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.apply4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    case 26:
      // Selector 26 passes its four arguments through unchanged.
      return $main.mapScreen$ErrorOccurred(paramObject1, paramObject2, paramObject3, paramObject4);
    case 16:
      Component genericComponent;
      try
      {
        genericComponent = (Component)paramObject1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, paramObject1);
      }
      String genericEventName;
      try
      {
        genericEventName = (String)paramObject2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, paramObject2);
      }
      Object[] genericArgs;
      try
      {
        genericArgs = (Object[])paramObject4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, paramObject4);
      }
      // Only the exact Boolean.FALSE instance is false, so null or any other object counts as true.
      $main.dispatchGenericEvent(genericComponent, genericEventName, paramObject3 != Boolean.FALSE, genericArgs);
      return Values.empty;
    case 15:
      Component component;
      try
      {
        component = (Component)paramObject1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, paramObject1);
      }
      String componentName;
      try
      {
        componentName = (String)paramObject2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, paramObject2);
      }
      String eventName;
      try
      {
        eventName = (String)paramObject3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, paramObject3);
      }
      Object[] args;
      try
      {
        args = (Object[])paramObject4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, paramObject4);
      }
      // The boolean from dispatchEvent is boxed as Boolean.TRUE or Boolean.FALSE for the caller.
      if ($main.dispatchEvent(component, componentName, eventName, args))
        return Boolean.TRUE;
      return Boolean.FALSE;
    case 10:
    }
    // Selector 10 falls out to here, and addToComponents takes all four values as plain Objects.
    $main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
    return Values.empty;
  }
}
