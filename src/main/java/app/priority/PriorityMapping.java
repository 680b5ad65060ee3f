package app.priority;

import M0.d_2;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps between priorities and integers.
 */
public final class PriorityMapping {

  /**
   * Reverse of valueByPriority, filled from it in the static block, so both hold the same three
   * pairs.
   */
  public static final SparseArray<d_2> priorityByValue = new SparseArray<>();
  public static final HashMap<d_2, Integer> valueByPriority = new HashMap<>();

  static {
    valueByPriority.put(d_2.DEFAULT, 0);
    valueByPriority.put(d_2.VERY_LOW, 1);
    valueByPriority.put(d_2.HIGHEST, 2);

    // Populate the reverse mapping
    for (d_2 p : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(p), p);
    }
  }

  /**
   * Throws for any priority not in the table, including null.
   */
  public static int toValue(d_2 priority) {
    Integer value = valueByPriority.get(priority);
    if (value != null) {
      return value;
    }

    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  /**
   * Any value other than 0, 1 or 2 throws.
   */
  public static d_2 fromValue(int value) {
    d_2 priority = priorityByValue.get(value);
    if (priority != null) {
      return priority;
    }

    throw new IllegalArgumentException("Unknown Priority for value " + value);
  }
}
