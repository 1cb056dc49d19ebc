// Stand-in for the Scheme runtime's gnu.mapping.Values: empty is the result of a procedure that
// returns nothing.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
