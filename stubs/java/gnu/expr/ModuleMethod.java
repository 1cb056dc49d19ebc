// Stand-in for the Scheme runtime's gnu.expr.ModuleMethod: a procedure of a module, called
// through the module's matchN (which may refuse an argument) and then its applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
  public final int selector;
  private final ModuleBody module;
  private final Object name;
  /** max << 12 | min; a max of -1 takes any number. */
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int n = args.length;
    int max = numArgs >> 12;
    if (n < (numArgs & 0xfff) || (max >= 0 && n > max)) {
      throw new IllegalArgumentException("call to " + name + " with " + n + " arguments");
    }
    CallContext ctx = CallContext.getInstance();
    int code = n == 0 ? module.match0(this, ctx)
        : n == 1 ? module.match1(this, args[0], ctx)
        : n == 2 ? module.match2(this, args[0], args[1], ctx)
        : n == 3 ? module.match3(this, args[0], args[1], args[2], ctx)
        : module.match4(this, args[0], args[1], args[2], args[3], ctx);
    if (code < 0) {
      int argument = code & 0xfff;
      throw new WrongType(new ClassCastException(), String.valueOf(name), argument, args[argument - 1]);
    }
    return n == 0 ? module.apply0(this)
        : n == 1 ? module.apply1(this, args[0])
        : n == 2 ? module.apply2(this, args[0], args[1])
        : n == 3 ? module.apply3(this, args[0], args[1], args[2])
        : module.apply4(this, args[0], args[1], args[2], args[3]);
  }
}
