package gold.everest.android;

/**
 * Data binding field ids. The bindings and the Kotlin bindable delegates write every other id as an
 * int literal; only the id for "every property" is named.
 */
public class BR {
  public static final int _all = 0;
}
