// Stand-in for the Scheme runtime's gnu.kawa.functions.GetNamedPart: (object:name) gives a
// procedure that calls the object's public method of that name with as many arguments as given.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] part) {
      Object target = part[0];
      String name = part[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          // Takes the first public method of that name and argument count, and converts only
          // numbers, to int. Kawa picks among overloads by argument types.
          for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
              Class<?>[] types = method.getParameterTypes();
              for (int i = 0; i < args.length; i++) {
                if (types[i] == int.class && args[i] instanceof Number) {
                  args[i] = ((Number) args[i]).intValue();
                }
              }
              try {
                return method.invoke(target, args);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new NoSuchMethodException(target.getClass().getName() + "." + name);
        }
      };
    }
  };
}
