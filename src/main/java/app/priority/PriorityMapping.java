/*
 * Two-way lookup between datatransport Priority values and int codes. The static block fills the
 * forward HashMap and then derives the reverse SparseArray from it. toValue throws
 * IllegalStateException for an unmapped priority, and fromValue throws IllegalArgumentException
 * for an unknown code.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps between priorities and integers.
 */
public final class PriorityMapping {

  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // Populate the reverse mapping
    for (Priority p : valueByPriority.keySet()) {
      // SparseArray.append also accepts keys that arrive out of order, so the arbitrary HashMap
      // iteration order does not matter.
      priorityByValue.append(valueByPriority.get(p), p);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value != null) {
      return value;
    }

    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  public static Priority fromValue(int value) {
    Priority priority = priorityByValue.get(value);
    if (priority != null) {
      return priority;
    }

    throw new IllegalArgumentException("Unknown Priority for value " + value);
  }
}
