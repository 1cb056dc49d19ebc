// Stand-in for the Scheme runtime's gnu.expr.ModuleInfo: the registry of module instances.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  /** The registered instance of the named module class, made and registered on first use. */
  public static Object find(String className) throws ReflectiveOperationException {
    Object module = instances.get(className);
    if (module == null) {
      instances.putIfAbsent(className, Class.forName(className).getDeclaredConstructor().newInstance());
      module = instances.get(className);
    }
    return module;
  }
}
