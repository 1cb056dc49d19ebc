// Stand-in for the Scheme runtime's gnu.expr.ModuleBody: a compiled module's frame. A frame
// overrides matchN and applyN for its own selectors; these defaults serve any other selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
  /**
   * Records only the procedure and the argument count. Kawa's default matchN also checks the count
   * against the method's arity and keeps the arguments in the context.
   */
  private static int accept(ModuleMethod proc, int count, CallContext ctx) {
    ctx.proc = proc;
    ctx.pc = count;
    return 0;
  }

  public int match0(ModuleMethod proc, CallContext ctx) {
    return accept(proc, 0, ctx);
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return accept(proc, 1, ctx);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return accept(proc, 2, ctx);
  }

  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
    return accept(proc, 3, ctx);
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return accept(proc, 4, ctx);
  }

  private static Object unknown(ModuleMethod proc) {
    throw new IllegalArgumentException("no procedure with selector " + proc.selector + " in this module");
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    return unknown(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    return unknown(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    return unknown(proc);
  }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    return unknown(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return unknown(proc);
  }

  /** Puts the caller's consumer back, then rethrows the failure, if any. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer consumer) {
    ctx.consumer = consumer;
    if (failure != null) {
      ModuleBody.<RuntimeException>sneakyThrow(failure);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
