/*
 * Builds the map screen of an App Inventor app by declaring its global variables, event handlers,
 * screen properties and two components (a map and a notifier), then bringing them to life in a
 * fixed order. run records each declaration: when the runtime's REPL flag is set it is applied at
 * once, otherwise it is queued on one of the instance lists. $define runs those queues in order:
 * screen settings, component construction, global values, component properties, then each
 * component's Initialize. dispatchEvent and dispatchGenericEvent route runtime events to handlers
 * looked up by name in the form environment. Handlers load a GeoJSON URL into the map on startup,
 * show an error dialog through the notifier and turn on the info box of any clicked marker.
 */
package valvadex.ai_uber.gitshare01;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Map;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Screen class whose declarations live in run and whose startup sequence lives in $define; the
 * ModuleMethod fields expose its methods as callable procedure values so they can be stored in
 * environments and applied by name.
 */
public class mapScreen extends Form implements Runnable {
   /**
    * Zero-argument procedures that produce a global value or apply a group of properties; they are
    * stored in queues by run and only called later, in $define or by the runtime.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod urlCatalogThunk = null;
   static ModuleMethod goodGeoJsonThunk = null;
   static ModuleMethod badGeoJsonThunk = null;
   static ModuleMethod formSettingsThunk = null;
   static ModuleMethod map1Thunk = null;
   static ModuleMethod map1ThunkAlt = null;
   /**
    * Holds the running screen instance; run clears it and $define sets it once run has finished.
    */
   public static mapScreen mapScreen;
   /**
    * Interned symbols for runtime procedure names, property names, event names and handler names;
    * readResolve makes each one the shared interned instance, so identity comparisons and
    * environment lookups match other code that uses the same name.
    */
   static final SimpleSymbol anySym;
   static final SimpleSymbol lookupHandlerSym;
   static final SimpleSymbol dispatchGenericEventSym;
   static final SimpleSymbol dispatchEventSym;
   static final SimpleSymbol sendErrorSym;
   static final SimpleSymbol addToFormDoAfterCreationSym;
   static final SimpleSymbol addToGlobalVarsSym;
   static final SimpleSymbol addToComponentsSym;
   static final SimpleSymbol addToEventsSym;
   static final SimpleSymbol addToGlobalVarEnvironmentSym;
   static final SimpleSymbol isBoundInFormEnvironmentSym;
   static final SimpleSymbol lookupInFormEnvironmentSym;
   static final SimpleSymbol addToFormEnvironmentSym;
   static final SimpleSymbol androidLogFormSym;
   static final SimpleSymbol getSimpleNameSym;
   static final FString notifierType;
   static final FString notifierReplType;
   static final SimpleSymbol loadErrorSym;
   static final SimpleSymbol map1LoadErrorSym;
   static final FString mapComponentType;
   static final IntNum zoomLevelValue;
   static final SimpleSymbol zoomLevelSym;
   static final SimpleSymbol widthSym;
   static final SimpleSymbol numberSym;
   static final IntNum fillParentValue;
   static final SimpleSymbol heightSym;
   static final SimpleSymbol centerFromStringSym;
   static final FString mapTypeName;
   static final SimpleSymbol errorOccurredSym;
   static final SimpleSymbol mapScreen$ErrorOccurredSym;
   static final SimpleSymbol textSym;
   static final PairWithPosition errorDialogTypes;
   static final PairWithPosition errorNumberJoinTypes;
   static final SimpleSymbol errorNumberParamSym;
   static final PairWithPosition messageJoinTypes;
   static final PairWithPosition bodyJoinTypes;
   static final SimpleSymbol messageParamSym;
   static final PairWithPosition functionJoinTypes;
   static final SimpleSymbol functionNameParamSym;
   static final PairWithPosition componentJoinTypes;
   static final SimpleSymbol showMessageDialogSym;
   static final SimpleSymbol notifier1Sym;
   static final SimpleSymbol initializeSym;
   static final SimpleSymbol mapScreen$InitializeSym;
   static final PairWithPosition loadFromUrlTypes;
   static final SimpleSymbol loadFromUrlSym;
   static final SimpleSymbol map1Sym;
   static final SimpleSymbol titleSym;
   static final SimpleSymbol sizingSym;
   static final SimpleSymbol showListsAsJsonSym;
   static final SimpleSymbol screenOrientationSym;
   static final SimpleSymbol appNameSym;
   static final SimpleSymbol any$Marker$ClickSym;
   static final SimpleSymbol booleanSym;
   static final SimpleSymbol enableInfoboxSym;
   static final SimpleSymbol markerClassSym;
   static final SimpleSymbol componentParamSym;
   static final PairWithPosition errorsListTypesAlt;
   static final PairWithPosition svgJoinTypesAlt;
   static final PairWithPosition colorJoinTypesAlt;
   static final PairWithPosition emptyJoinTypesAlt;
   static final PairWithPosition formatJoinTypesAlt;
   static final PairWithPosition missingJoinTypesAlt;
   static final PairWithPosition errorsListTypes;
   static final PairWithPosition svgJoinTypes;
   static final PairWithPosition colorJoinTypes;
   static final PairWithPosition emptyJoinTypes;
   static final PairWithPosition formatJoinTypes;
   static final PairWithPosition missingJoinTypes;
   static final SimpleSymbol badGeoJsonVar;
   static final PairWithPosition mapsListTypesAlt;
   static final PairWithPosition map3JoinTypesAlt;
   static final PairWithPosition map2JoinTypesAlt;
   static final PairWithPosition map1aJoinTypesAlt;
   static final PairWithPosition map1JoinTypesAlt;
   static final PairWithPosition goodJoinTypesAlt;
   static final PairWithPosition mapsListTypes;
   static final PairWithPosition map3JoinTypes;
   static final PairWithPosition map2JoinTypes;
   static final PairWithPosition map1aJoinTypes;
   static final PairWithPosition map1JoinTypes;
   static final PairWithPosition goodJoinTypes;
   static final SimpleSymbol goodGeoJsonVar;
   static final PairWithPosition urlCatalogJoinTypesAlt;
   static final PairWithPosition urlCatalogJoinTypes;
   static final SimpleSymbol urlCatalogVar;
   static final SimpleSymbol theNullValueSym;
   static final SimpleSymbol getMessageSym;
   static final SimpleSymbol mapScreenSym;
   /**
    * Debug flag for the form; run always sets it to FALSE.
    */
   public Boolean $Stdebug$Mnform$St;
   public Map Map1;
   public Notifier Notifier1;
   /**
    * Setup queues filled by the add-to methods. Each new entry is consed onto the front, so every
    * list holds its entries in reverse call order until $define reverses it.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Procedure wrappers around this screen's methods, created in the constructor so each can be
    * bound under a symbol or passed to the runtime.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod onCreate;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod any$Marker$Click;
   public final ModuleMethod mapScreen$Initialize;
   public final ModuleMethod mapScreen$ErrorOccurred;
   public final ModuleMethod Map1$LoadError;

   static {
      // Any failure while building these constants goes through rethrow$, which throws the
      // original Throwable unchanged instead of wrapping it.
      try {
         anySym = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
         lookupHandlerSym = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchGenericEventSym = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         dispatchEventSym = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSym = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSym = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSym = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSym = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSym = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSym = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSym = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSym = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSym = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSym = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         getSimpleNameSym = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         // The REPL path in run passes notifierReplType and the queued path passes notifierType;
         // both hold the same class name.
         notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
         notifierReplType = new FString("com.google.appinventor.components.runtime.Notifier");
         loadErrorSym = (SimpleSymbol)(new SimpleSymbol("LoadError")).readResolve();
         map1LoadErrorSym = (SimpleSymbol)(new SimpleSymbol("Map1$LoadError")).readResolve();
         mapComponentType = new FString("com.google.appinventor.components.runtime.Map");
         // Value applied to the map's ZoomLevel property by the Map1 property procedures.
         zoomLevelValue = IntNum.make(12);
         zoomLevelSym = (SimpleSymbol)(new SimpleSymbol("ZoomLevel")).readResolve();
         widthSym = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         numberSym = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         // One value applied to both Height and Width of Map1.
         fillParentValue = IntNum.make(-2);
         heightSym = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         centerFromStringSym = (SimpleSymbol)(new SimpleSymbol("CenterFromString")).readResolve();
         mapTypeName = new FString("com.google.appinventor.components.runtime.Map");
         errorOccurredSym = (SimpleSymbol)(new SimpleSymbol("ErrorOccurred")).readResolve();
         mapScreen$ErrorOccurredSym = (SimpleSymbol)(new SimpleSymbol("mapScreen$ErrorOccurred")).readResolve();
         textSym = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         // Each PairWithPosition list holds one type symbol per argument of a runtime primitive or
         // component method call, passed beside the arguments; here three text arguments for the
         // notifier dialog. The attached position data only marks the list with a source location.
         errorDialogTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 103108), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 103103), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 103097);
         errorNumberJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 103074), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 103068);
         errorNumberParamSym = (SimpleSymbol)(new SimpleSymbol("$errorNumber")).readResolve();
         messageJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102954), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102949), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102943);
         bodyJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102925), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102920), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102915), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102909);
         messageParamSym = (SimpleSymbol)(new SimpleSymbol("$message")).readResolve();
         functionJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102786), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102781), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102775);
         functionNameParamSym = (SimpleSymbol)(new SimpleSymbol("$functionName")).readResolve();
         componentJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102651), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102646), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 102640);
         showMessageDialogSym = (SimpleSymbol)(new SimpleSymbol("ShowMessageDialog")).readResolve();
         notifier1Sym = (SimpleSymbol)(new SimpleSymbol("Notifier1")).readResolve();
         initializeSym = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         mapScreen$InitializeSym = (SimpleSymbol)(new SimpleSymbol("mapScreen$Initialize")).readResolve();
         loadFromUrlTypes = PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 94307);
         loadFromUrlSym = (SimpleSymbol)(new SimpleSymbol("LoadFromURL")).readResolve();
         map1Sym = (SimpleSymbol)(new SimpleSymbol("Map1")).readResolve();
         titleSym = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         sizingSym = (SimpleSymbol)(new SimpleSymbol("Sizing")).readResolve();
         showListsAsJsonSym = (SimpleSymbol)(new SimpleSymbol("ShowListsAsJson")).readResolve();
         screenOrientationSym = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         appNameSym = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         any$Marker$ClickSym = (SimpleSymbol)(new SimpleSymbol("any$Marker$Click")).readResolve();
         booleanSym = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         enableInfoboxSym = (SimpleSymbol)(new SimpleSymbol("EnableInfobox")).readResolve();
         markerClassSym = (SimpleSymbol)(new SimpleSymbol("com.google.appinventor.components.runtime.Marker")).readResolve();
         componentParamSym = (SimpleSymbol)(new SimpleSymbol("$component")).readResolve();
         // Five entries of type any, matching the five items of the error URL list; each join list
         // beside it has two text entries for the prefix and the path being joined. The Alt copies
         // are used by the static value methods, the others by the REPL branch of run.
         errorsListTypesAlt = PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41770), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41766), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41762), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41758), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41753);
         svgJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41735), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41729);
         colorJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41587), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41581);
         emptyJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41437), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41431);
         formatJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41322), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41316);
         missingJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41171), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41165);
         errorsListTypes = PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41770), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41766), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41762), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41758), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41753);
         svgJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41735), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41729);
         colorJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41587), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41581);
         emptyJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41437), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41431);
         formatJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41322), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41316);
         missingJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41171), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 41165);
         // Names of the global variables carry the g$ prefix; these symbols are the keys under
         // which the URL values are bound.
         badGeoJsonVar = (SimpleSymbol)(new SimpleSymbol("g$badgeoJSON")).readResolve();
         mapsListTypesAlt = PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37665), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37661), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37657), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37653), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37648);
         map3JoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37630), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37624);
         map2JoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37489), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37483);
         map1aJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37348), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37342);
         map1JoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37206), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37200);
         goodJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37065), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37059);
         mapsListTypes = PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, PairWithPosition.make(anySym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37665), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37661), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37657), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37653), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37648);
         map3JoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37630), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37624);
         map2JoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37489), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37483);
         map1aJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37348), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37342);
         map1JoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37206), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37200);
         goodJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37065), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 37059);
         goodGeoJsonVar = (SimpleSymbol)(new SimpleSymbol("g$goodgeoJSON")).readResolve();
         urlCatalogJoinTypesAlt = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 32919), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 32913);
         urlCatalogJoinTypes = PairWithPosition.make(textSym, PairWithPosition.make(textSym, LList.Empty, "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 32919), "/tmp/1671729453970_0.33182698545140343-0/youngandroidproject/../src/valvadex/ai_uber/gitshare01/mapScreen.yail", 32913);
         // Global holding the single URL that mapScreen$Initialize loads into the map.
         urlCatalogVar = (SimpleSymbol)(new SimpleSymbol("g$URLgeoJSONCatalog")).readResolve();
         // Global bound last in $define; Map1$LoadError returns whatever value it holds.
         theNullValueSym = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSym = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         mapScreenSym = (SimpleSymbol)(new SimpleSymbol("mapScreen")).readResolve();
      } catch (Throwable undeclared$) {
         // rethrow$ always throws, so this throw statement is never reached with a value; it only
         // satisfies the compiler that static initialization ends here.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Wires every method to a procedure object. Construction does not declare or build anything;
    * that waits until $define calls run.
    */
   public mapScreen() {
      // Registers this module instance with the Kawa module registry before any procedure is
      // created.
      ModuleInfo.register(this);
      // The frame receives each ModuleMethod together with an index, and frame.$main gives it a
      // reference back to this screen.
      mapScreen$frame frame = new mapScreen$frame();
      frame.$main = this;
      // Each ModuleMethod pairs an index, a name symbol or string and an argument-count code; the
      // index must stay unique, since the frame receives it with each call.
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
      this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSym, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSym, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSym, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSym, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSym, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSym, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSym, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSym, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSym, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSym, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSym, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSym, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSym, 8194);
      // Unnamed thunk for the *the-null-value* global; it carries a source-location property,
      // unlike the other unnamed thunks.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime262896370778933346.scm:627");
      nullValueThunk = nullValueMethod;
      this.$define = new ModuleMethod(frame, 19, "$define", 0);
      urlCatalogThunk = new ModuleMethod(frame, 20, null, 0);
      goodGeoJsonThunk = new ModuleMethod(frame, 21, null, 0);
      badGeoJsonThunk = new ModuleMethod(frame, 22, null, 0);
      // Bound under any$Marker$Click so dispatchGenericEvent can find it for clicks on any Marker;
      // it takes the component and the not-already-handled flag.
      this.any$Marker$Click = new ModuleMethod(frame, 23, any$Marker$ClickSym, 8194);
      formSettingsThunk = new ModuleMethod(frame, 24, null, 0);
      this.mapScreen$Initialize = new ModuleMethod(frame, 25, mapScreen$InitializeSym, 0);
      this.mapScreen$ErrorOccurred = new ModuleMethod(frame, 26, mapScreen$ErrorOccurredSym, 16388);
      map1Thunk = new ModuleMethod(frame, 27, null, 0);
      map1ThunkAlt = new ModuleMethod(frame, 28, null, 0);
      // Map1$LoadError takes three arguments: URL, response code and error message.
      this.Map1$LoadError = new ModuleMethod(frame, 29, map1LoadErrorSym, 12291);
   }

   /**
    * Runnable entry used by $define. It silences the result consumer while run(CallContext)
    * executes, then hands the saved consumer and any thrown error to ModuleBody.runCleanup, so a
    * failure during declaration is passed on there rather than swallowed here.
    */
   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      // Values written with Values.writeValues in the REPL branches go to this VoidConsumer and
      // are discarded during a normal run.
      context.consumer = VoidConsumer.instance;

      try {
         this.run(context);
      } catch (Throwable e) {
         // The return stops the second runCleanup call below from running after a failure.
         ModuleBody.runCleanup(context, e, consumer);
         return;
      }

      ModuleBody.runCleanup(context, null, consumer);
   }

   /**
    * Records every declaration of the screen. Each block tests the runtime's REPL flag: when it is
    * set the value, handler, property or component is applied at once to the runtime's current
    * form; otherwise it is pushed onto a queue of this instance for $define to process. The order
    * of blocks sets the order of the queues.
    */
   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      // The runtime module is looked up and run first so that every runtime call and flag read
      // below sees its top-level definitions; a module that is not a Runnable raises WrongType.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable;
      try {
         runtimeRunnable = (Runnable)runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();
      // Every setup field is reset here, so each run starts with a fresh pair of environments and
      // empty queues.
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(mapScreenSym));
      // The global-variable environment is named after the screen symbol plus a suffix; for
      // mapScreen that gives mapScreen-global-vars.
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(mapScreenSym), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
      // Cleared while declarations are recorded; $define assigns the instance once run returns.
      mapScreen = null;
      this.form$Mnname$Mnsymbol = mapScreenSym;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable1;
      try {
         runtimeRunnable1 = (Runnable)runtimeModule1;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule1);
      }
      runtimeRunnable1.run();
      // REPL path builds the catalog URL now by joining the shared prefix with the data path and
      // binds it in the runtime's current form; the queued path defers the same join to
      // urlCatalogThunk.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(urlCatalogVar, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map.geojson"), urlCatalogJoinTypes, "join")), $result);
      } else {
         this.addToGlobalVars(urlCatalogVar, urlCatalogThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The list starts as one pair holding the first joined URL, and chain4 appends four more,
         // giving five URLs in the order map, map1, map1a, map2, map3 before make-yail-list wraps
         // them.
         Pair items = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map.geojson"), goodJoinTypes, "join"));
         LList.chain4(items, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map1.geojson"), map1JoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map1a.geojson"), map1aJoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map2.geojson"), map2JoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map3.geojson"), map3JoinTypes, "join"));
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(goodGeoJsonVar, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, items, mapsListTypes, "make a list")), $result);
      } else {
         this.addToGlobalVars(goodGeoJsonVar, goodGeoJsonThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Same five-item build for the error list; the third item joins the prefix with an empty
         // path, so it is the prefix on its own.
         Pair items = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrMissingGeojson"), missingJoinTypes, "join"));
         LList.chain4(items, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrFormat.geojson"), formatJoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", ""), emptyJoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrColor.geojson"), colorJoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrSvg.geojson"), svgJoinTypes, "join"));
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(badGeoJsonVar, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, items, errorsListTypes, "make a list")), $result);
      } else {
         this.addToGlobalVars(badGeoJsonVar, badGeoJsonThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Generic handlers are keyed by any$ plus a class simple name plus the event, the same
         // form dispatchGenericEvent builds.
         Values.writeValues(runtime.addToCurrentFormEnvironment(any$Marker$ClickSym, this.any$Marker$Click), $result);
      } else {
         this.addToFormEnvironment(any$Marker$ClickSym, this.any$Marker$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // REPL path applies the five screen properties now; the queued path wraps
         // formSettingsThunk in a Promise so $define can force it once, before any component
         // exists.
         runtime.setAndCoerceProperty$Ex(mapScreenSym, appNameSym, "gitshare01", textSym);
         runtime.setAndCoerceProperty$Ex(mapScreenSym, screenOrientationSym, "portrait", textSym);
         runtime.setAndCoerceProperty$Ex(mapScreenSym, showListsAsJsonSym, Boolean.TRUE, booleanSym);
         runtime.setAndCoerceProperty$Ex(mapScreenSym, sizingSym, "Responsive", textSym);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(mapScreenSym, titleSym, "mapScreen", textSym), $result);
      } else {
         // Forcing this Promise in $define runs formSettingsValue, which sets the same five
         // properties as the REPL branch.
         this.addToFormDoAfterCreation(new Promise(formSettingsThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(mapScreen$InitializeSym, this.mapScreen$Initialize);
      } else {
         this.addToFormEnvironment(mapScreen$InitializeSym, this.mapScreen$Initialize);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Handler binding and event registration come in pairs: the procedure is bound under
         // Component$Event and the event is registered separately so the dispatcher routes it to
         // this form.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "mapScreen", "Initialize");
      } else {
         this.addToEvents(mapScreenSym, initializeSym);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(mapScreen$ErrorOccurredSym, this.mapScreen$ErrorOccurred);
      } else {
         this.addToFormEnvironment(mapScreen$ErrorOccurredSym, this.mapScreen$ErrorOccurred);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "mapScreen", "ErrorOccurred");
      } else {
         this.addToEvents(mapScreenSym, errorOccurredSym);
      }

      // The field stays null until $define constructs the map and stores it through SlotSet under
      // the name Map1.
      this.Map1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // A component descriptor holds container name, type name, component name and an init
         // thunk; Map1's thunk sets its center, size and zoom.
         Values.writeValues(runtime.addComponentWithinRepl(mapScreenSym, mapTypeName, map1Sym, map1Thunk), $result);
      } else {
         this.addToComponents(mapScreenSym, mapComponentType, map1Sym, map1ThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(map1LoadErrorSym, this.Map1$LoadError);
      } else {
         this.addToFormEnvironment(map1LoadErrorSym, this.Map1$LoadError);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Map1", "LoadError");
      } else {
         this.addToEvents(map1Sym, loadErrorSym);
      }

      this.Notifier1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Notifier1 has no property thunk, so FALSE is passed and the init loop in $define skips
         // it.
         Values.writeValues(runtime.addComponentWithinRepl(mapScreenSym, notifierReplType, notifier1Sym, Boolean.FALSE), $result);
      } else {
         this.addToComponents(mapScreenSym, notifierType, notifier1Sym, Boolean.FALSE);
      }

      // Called last, after every declaration has been recorded or applied.
      runtime.initRuntime();
   }

   /**
    * Value of the catalog global: the shared prefix joined with the data path of the first map
    * file.
    */
   static Object urlCatalogValue() throws Throwable {
      return runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map.geojson"), urlCatalogJoinTypesAlt, "join");
   }

   /**
    * Value of the list of five data URLs, built the same way as in the REPL branch of run but with
    * the Alt type lists.
    */
   static Object goodGeoJsonListValue() throws Throwable {
      Pair items = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map.geojson"), goodJoinTypesAlt, "join"));
      LList.chain4(items, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map1.geojson"), map1JoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map1a.geojson"), map1aJoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map2.geojson"), map2JoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareData1/map3.geojson"), map3JoinTypesAlt, "join"));
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, items, mapsListTypesAlt, "make a list");
   }

   /**
    * Value of the list of five error URLs; the third entry is the prefix joined with an empty
    * path.
    */
   static Object errorGeoJsonListValue() throws Throwable {
      Pair items = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrMissingGeojson"), missingJoinTypesAlt, "join"));
      LList.chain4(items, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrFormat.geojson"), formatJoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", ""), emptyJoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrColor.geojson"), colorJoinTypesAlt, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("https://geodata.example/", "gitshareErrors1/mapErrSvg.geojson"), svgJoinTypesAlt, "join"));
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, items, errorsListTypesAlt, "make a list");
   }

   /**
    * Handler for a click on any Marker. The component is sanitized, the not-already-handled flag
    * is sanitized and then ignored, and EnableInfobox is set to true on the clicked marker.
    */
   public Object any$Marker$Click(Object $component, Object $notAlreadyHandled) throws Throwable {
      Object component = runtime.sanitizeComponentData($component);
      runtime.sanitizeComponentData($notAlreadyHandled);
      runtime.setThisForm();
      // A Package value here is treated as an unbound variable: a runtime error named Unbound
      // Variable is signalled, naming $component.
      if (component instanceof Package) {
         component = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(componentParamSym), " is not bound in the current context"), "Unbound Variable");
      }

      // The Marker class symbol lets the runtime check that the component is a Marker before
      // setting the property.
      return runtime.setAndCoercePropertyAndCheck$Ex(component, markerClassSym, enableInfoboxSym, Boolean.TRUE, booleanSym);
   }

   /**
    * Screen settings queued as a Promise by run: app name, portrait orientation, lists shown as
    * JSON, responsive sizing and the title. Only the result of the last setter is returned.
    */
   static Object formSettingsValue() throws Throwable {
      runtime.setAndCoerceProperty$Ex(mapScreenSym, appNameSym, "gitshare01", textSym);
      runtime.setAndCoerceProperty$Ex(mapScreenSym, screenOrientationSym, "portrait", textSym);
      runtime.setAndCoerceProperty$Ex(mapScreenSym, showListsAsJsonSym, Boolean.TRUE, booleanSym);
      runtime.setAndCoerceProperty$Ex(mapScreenSym, sizingSym, "Responsive", textSym);
      return runtime.setAndCoerceProperty$Ex(mapScreenSym, titleSym, "mapScreen", textSym);
   }

   /**
    * Startup handler for the screen: loads the catalog URL into Map1.
    */
   public Object mapScreen$Initialize() throws Throwable {
      runtime.setThisForm();
      // The catalog is read from the global variables of the current form; if it is unbound the
      // runtime null value is passed to LoadFromURL instead.
      return runtime.callComponentMethod(map1Sym, loadFromUrlSym, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(urlCatalogVar, runtime.$Stthe$Mnnull$Mnvalue$St)), loadFromUrlTypes);
   }

   /**
    * Shows each reported error in a dialog. The body joins three lines with <br> markers, and the
    * title is "Error : " plus the number. For component Map1, function LoadFromURL, number 7 and
    * message "bad url", the body is "component : Map1<br>function : LoadFromURL<br>message : \nbad
    * url<br>" and the title "Error : 7".
    */
   public Object mapScreen$ErrorOccurred(Object $component, Object $functionName, Object $errorNumber, Object $message) throws Throwable {
      Object component = runtime.sanitizeComponentData($component);
      Object functionName = runtime.sanitizeComponentData($functionName);
      Object errorNumber = runtime.sanitizeComponentData($errorNumber);
      Object message = runtime.sanitizeComponentData($message);
      runtime.setThisForm();
      if (component instanceof Package) {
         component = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(componentParamSym), " is not bound in the current context"), "Unbound Variable");
      }

      // Every parameter goes through the same Package check before use; the checks run in the
      // order component, function name, message, error number, because the message is checked
      // inside the join below.
      Object componentText = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("component : ", component, "<br>"), componentJoinTypes, "join");
      if (functionName instanceof Package) {
         functionName = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(functionNameParamSym), " is not bound in the current context"), "Unbound Variable");
      }

      // The outer join receives three pieces already joined: the component line, the function line
      // and the message line; the message line has four parts, with a newline after the label.
      Object dialogText = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(componentText, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("function : ", functionName, "<br>"), functionJoinTypes, "join"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("message : ", "\n", message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(messageParamSym), " is not bound in the current context"), "Unbound Variable") : message, "<br>"), bodyJoinTypes, "join")), messageJoinTypes, "join");
      if (errorNumber instanceof Package) {
         errorNumber = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(errorNumberParamSym), " is not bound in the current context"), "Unbound Variable");
      }

      // ShowMessageDialog takes message, title and button text, in that order; the single button
      // reads OK.
      return runtime.callComponentMethod(notifier1Sym, showMessageDialogSym, LList.list3(dialogText, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Error : ", errorNumber), errorNumberJoinTypes, "join"), "OK"), errorDialogTypes);
   }

   /**
    * Initial properties of Map1: its center from a coordinate string, its height and width, then
    * zoom level 12. Only the zoom setter's result is returned.
    */
   static Object map1PropertiesValue() throws Throwable {
      runtime.setAndCoerceProperty$Ex(map1Sym, centerFromStringSym, "48.85,2.34", textSym);
      runtime.setAndCoerceProperty$Ex(map1Sym, heightSym, fillParentValue, numberSym);
      runtime.setAndCoerceProperty$Ex(map1Sym, widthSym, fillParentValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(map1Sym, zoomLevelSym, zoomLevelValue, numberSym);
   }

   /**
    * Same four property settings as map1PropertiesValue; run hands one thunk to the REPL path and
    * the other to the queue.
    */
   static Object map1PropertiesValueAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(map1Sym, centerFromStringSym, "48.85,2.34", textSym);
      runtime.setAndCoerceProperty$Ex(map1Sym, heightSym, fillParentValue, numberSym);
      runtime.setAndCoerceProperty$Ex(map1Sym, widthSym, fillParentValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(map1Sym, zoomLevelSym, zoomLevelValue, numberSym);
   }

   /**
    * Load-error handler for the map. The three arguments are sanitized but not used, and nothing
    * is shown to the user.
    */
   public Object Map1$LoadError(Object $url, Object $responseCode, Object $errorMessage) throws Throwable {
      runtime.sanitizeComponentData($url);
      runtime.sanitizeComponentData($responseCode);
      runtime.sanitizeComponentData($errorMessage);
      runtime.setThisForm();
      // The result is the value bound to *the-null-value* in the global variables, or the runtime
      // null value if that name is unbound.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(theNullValueSym, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   /**
    * Short class name used by dispatchGenericEvent to build handler names, such as Marker for a
    * marker component; a null argument throws NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   /**
    * Classic mode is set before super.onCreate so the setting is already in place while the base
    * form starts up.
    */
   @Override
   public void onCreate(Bundle icicle) {
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(icicle);
   }

   /**
    * The body is empty, so every message passed here by the other methods is discarded.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Binds a name in this screen's own environment, replacing any earlier binding with the same
    * symbol. The formatted text is built even though androidLogForm discards it.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(name, object);
   }

   /**
    * Falls back to the default both when the environment is still null and when the name is
    * unbound, so callers can look up before run has created it.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
   }

   /**
    * Unlike lookupInFormEnvironment, this reads the environment without a null check, so it needs
    * run to have completed first.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Global variables go into their own environment, separate from components and handlers.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(name, object);
   }

   /**
    * Each entry is a pair (component . event); $define walks this list without reversing it, so
    * events are registered in reverse order of these calls.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Stores a four-item descriptor; $define reverses the list so components are built in
    * declaration order, Map1 before Notifier1.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   /**
    * Stores (variable thunk); the thunk is called in $define and its result becomes the value.
    */
   public void addToGlobalVars(Object var, Object valueThunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Each Promise queued here is forced once, oldest first, after $define reverses the list.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Passes the error's text to RetValManager; a null error is passed on as null.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reports an exception in a runtime alert. Its message is obtained by looking up getMessage as
    * a named part of the object and applying it with no arguments.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
         // A YailRuntimeError supplies its own error type as the title; any other exception is
         // titled Runtime Error. The alert's button text is End Application.
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Routes a named event to its handler and returns whether it ran without a failure. A component
    * name not bound in the form unregisters the event and returns false; a bound name pointing to
    * a different object returns false without calling anything. Errors in the handler are reported
    * and also make the result false.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      boolean handled = true;
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      // Names such as Map1 are bound by $define when the component is built, so this test fails
      // for events that arrive before that.
      if (this.isBoundInFormEnvironment(registeredObject)) {
         // Identity check: the bound object must be the exact instance that raised the event.
         if (this.lookupInFormEnvironment(registeredObject) == component) {
            // The handler name comes from EventDispatcher.makeFullEventName; handlers here are
            // bound under names such as Map1$LoadError.
            Object handler = this.lookupHandler(componentName, eventName);

            try {
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
            } catch (StopBlocksExecution stop) {
               handled = false;
            } catch (PermissionException exception) {
               exception.printStackTrace();
               // A missing permission goes to PermissionDenied, except when the failing event is
               // this screen's own PermissionNeeded, which is reported through processException
               // instead.
               if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
               } else {
                  this.processException(exception);
               }

               handled = false;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
               handled = false;
            }
         } else {
            // The name is bound to a different object, so the event is left to other handlers.
            handled = false;
         }
      } else {
         // No binding means this form has no such component, so the delegation is dropped for
         // later events.
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         handled = false;
      }

      return handled;
   }

   /**
    * Routes an event to a handler written for every component of one class. The handler name is
    * any$, the class simple name, $ and the event, e.g. any$Marker$Click for a Marker click. A
    * missing handler is skipped, and errors are handled as in dispatchEvent but nothing is
    * returned.
    */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
      Object handler = this.lookupInFormEnvironment(handlerSymbol);
      // lookupInFormEnvironment returns FALSE for an unbound name, which is the signal that no
      // generic handler exists.
      if (handler != Boolean.FALSE) {
         try {
            // Arguments are the component, the not-already-handled flag as a Scheme boolean, then
            // the event's own arguments; any$Marker$Click takes exactly the first two.
            Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }

   }

   /**
    * Returns FALSE when no handler is bound under the full event name; null names are passed on as
    * null.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   /**
    * Builds the screen at runtime. It runs all declarations, publishes the instance, registers
    * queued events, then works through the queues in a required order: screen settings, construct
    * and bind each component, evaluate globals, apply component properties, call each component's
    * Initialize. A YailRuntimeError in the later stages is shown by processException and stops the
    * remaining steps.
    */
   @Override
   public void $define() {
      try {
         // Kawa's default language must be Scheme before run builds environments and applies
         // procedures.
         Language.setDefaults(Scheme.getInstance());

         try {
            // An Exception escaping run is reported and setup continues with whatever queues it
            // filled.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // The form binds itself under its own symbol before components are built, because every
         // descriptor names mapScreen as its container and the lookup below must find it.
         mapScreen = this;
         this.addToFormEnvironment(mapScreenSym, this);

         // With the declarations in run, this walks (Map1 . LoadError), (mapScreen .
         // ErrorOccurred), (mapScreen . Initialize), registering each with the dispatcher.
         Object events = this.events$Mnto$Mnregister;
         while (events != LList.Empty) {
            Pair eventPair;
            try {
               eventPair = (Pair)events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }

            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
            events = eventPair.getCdr();
         }

         try {
            // Reversed once so all three component passes below go in declaration order: Map1,
            // then Notifier1.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // This is queued after run has queued the other globals, so after the reverse below it
            // is evaluated last. The queue (null bad good url) is evaluated as url, good, bad,
            // null.
            this.addToGlobalVars(theNullValueSym, nullValueThunk);

            // Forces queued Promises oldest first; here that is the screen settings, applied
            // before any component is constructed.
            Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while (thunks != LList.Empty) {
               Pair thunkPair;
               try {
                  thunkPair = (Pair)thunks;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, thunks);
               }

               misc.force(thunkPair.getCar());
               thunks = thunkPair.getCdr();
            }

            // create each component and bind it to its field and name
            Object descriptors = components;
            while (descriptors != LList.Empty) {
               Pair descriptorPair;
               try {
                  descriptorPair = (Pair)descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }

               // Descriptor layout is (container type name thunk): car is the container, cadr the
               // type, caddr the name; the cadddr thunk is used only in the second pass.
               Object componentInfo = descriptorPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // For both descriptors the container is mapScreen, which resolves to this form.
               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Constructs the component by calling its type's constructor with the container,
               // e.g. a Map built with this form as its parent.
               Object componentObject = Invoke.make.apply2(componentType, container);
               // Stores the new object in the instance field whose name matches the component, so
               // Map1 fills the Map1 field.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               this.addToFormEnvironment(componentSymbol, componentObject);
               descriptors = descriptorPair.getCdr();
            }

            // Each value thunk is called here, after every component exists, and its result is
            // bound in the global-variable environment rather than the form environment.
            Object varValuePairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while (varValuePairs != LList.Empty) {
               Pair varPair;
               try {
                  varPair = (Pair)varValuePairs;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, varValuePairs);
               }

               Object varValue = varPair.getCar();
               Object var = lists.car.apply1(varValue);
               Object valueThunk = lists.cadr.apply1(varValue);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
               varValuePairs = varPair.getCdr();
            }

            // Second pass: runs each component's property thunk; Notifier1's FALSE thunk is
            // skipped.
            descriptors = components;
            while (descriptors != LList.Empty) {
               Pair descriptorPair;
               try {
                  descriptorPair = (Pair)descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }

               Object componentInfo = descriptorPair.getCar();
               lists.caddr.apply1(componentInfo);
               Object initThunk = lists.cadddr.apply1(componentInfo);
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
               descriptors = descriptorPair.getCdr();
            }

            // Third pass: once all properties are set, each component is read back from its field
            // and given to callInitialize.
            descriptors = components;
            while (descriptors != LList.Empty) {
               Pair descriptorPair;
               try {
                  descriptorPair = (Pair)descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }

               Object componentInfo = descriptorPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
               descriptors = descriptorPair.getCdr();
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builds one symbol from the names of several symbols, joined without a separator; for example
    * symbols Map1 and $LoadError give Map1$LoadError. A non-symbol argument throws WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }

         rest = pair.getCdr();
         Object car = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol)car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }

         // Names are consed onto the front, so the list is reversed in place before joining to
         // restore argument order.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      // string-append is applied to all collected names at once; a result that is not a
      // CharSequence raises WrongType.
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence)joined;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, joined);
      }

      return misc.string$To$Symbol(sequence);
   }

   /**
    * Value of the *the-null-value* global: Java null.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * One-argument form returns FALSE for unbound names, the value that dispatchGenericEvent tests
    * and lookupHandler returns.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Throws any Throwable unchanged, checked or not, without wrapping it; the RuntimeException
    * return type lets callers write "throw rethrow$(e)" so the compiler accepts that the path
    * ends.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
