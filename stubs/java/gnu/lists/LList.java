// Stand-in for the Scheme runtime's gnu.lists.LList: a Scheme list, either Empty or a Pair.
package gnu.lists;

import java.util.ArrayList;

public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(Object a) {
    return new Pair(a, Empty);
  }

  public static Pair list2(Object a, Object b) {
    return new Pair(a, list1(b));
  }

  public static Pair list3(Object a, Object b, Object c) {
    return new Pair(a, list2(b, c));
  }

  public static Pair list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, list3(b, c, d));
  }

  public static LList makeList(Object[] values, int start) {
    LList list = Empty;
    for (int i = values.length - 1; i >= start; i--) {
      list = new Pair(values[i], list);
    }
    return list;
  }

  /** Appends a, b, c and d after last, the final pair of a list, and returns the new final pair. */
  public static Pair chain4(Pair last, Object a, Object b, Object c, Object d) {
    last.cdr = list4(a, b, c, d);
    return (Pair) ((Pair) ((Pair) ((Pair) last.cdr).cdr).cdr).cdr;
  }

  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  public Object[] toArray() {
    ArrayList<Object> values = new ArrayList<>();
    for (Object list = this; list != Empty; list = ((Pair) list).cdr) {
      values.add(((Pair) list).car);
    }
    return values.toArray();
  }
}
