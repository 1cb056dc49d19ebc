// Stand-in for the Scheme runtime's gnu.kawa.reflect.Invoke: (make type args...) makes an
// instance of the named class with its public constructor of that many arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        if (constructor.getParameterCount() == args.length - 1) {
          try {
            return constructor.newInstance(Arrays.copyOfRange(args, 1, args.length));
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(args[0] + " has no constructor of " + (args.length - 1) + " arguments");
    }
  };
}
